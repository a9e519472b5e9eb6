/*
 * A thin wrapper that passes calls for the last known location, the update flow and the permission
 * check on to SharedLocationManager.
 */
package app.service

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Провайдер локации поверх SharedLocationManager.
 */
class LocationProvider(
    private val sharedLocationManager: SharedLocationManager,
) {
    private val locationEnabled: StateFlow<Boolean> = sharedLocationManager.getUpdatesActive()

    fun isEnabled(): Boolean? {
        return false
    }

    suspend fun awaitLocation(): Location? {
        return sharedLocationManager.getLastKnownLocation()
    }

    fun locationUpdates(): Flow<Location> {
        return sharedLocationManager.getLocationFlow()
    }

    /**
     * Returns the permission check, not whether updates are active.
     */
    fun isTracking(): Boolean {
        return sharedLocationManager.hasLocationPermission()
    }

    /** Whether the location permission is already granted, so GateController need not ask. */
    val hasLocationPermission: Boolean get() = isTracking()
}
