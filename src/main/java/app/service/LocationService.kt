/*
 * Connects the location update flow to the geofence delegate. startListening selects the route's
 * places and then collects updates in the given scope, only while the lifecycle is at least
 * STARTED, which is the flowWithLifecycle default. stopListening cancels that collection and
 * resets the delegate's zone states, so the next start treats every place as Exited.
 */
package app.service

import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LocationService(
    context: Context,
    val geofenceDelegate: GpsGeofenceDelegate,
    private val locationProvider: LocationProvider
) {

    private var locationJob: Job? = null

    fun startListening(lifecycle: Lifecycle, lifecycleScope: CoroutineScope) {
        Log.d("LocationService", "Start listening")
        // Places are chosen before collection begins, so the first reading is already checked
        // against the route.
        geofenceDelegate.selectPlaces()
        locationJob = locationProvider.locationUpdates()
            .flowWithLifecycle(lifecycle)
            .onEach { location ->
                Log.d("LocationService", "New location received")
                geofenceDelegate.onLocation(location)
            }
            .launchIn(lifecycleScope)
    }

    fun stopListening() {
        Log.d("LocationService", "Stop listening")
        locationJob?.cancel()
        // Without this, confirmed Entered states would remain, and re-entering a zone after a
        // restart would not start audio.
        geofenceDelegate.clearStates()
    }

    suspend fun getLocation(): Location? {
        return locationProvider.awaitLocation()
    }

    suspend fun getLocationRetry(): Location? {
        return locationProvider.awaitLocation()
    }
}
