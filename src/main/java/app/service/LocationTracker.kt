/*
 * Turns fused location updates into one shared flow: the first collector starts one-second,
 * high-accuracy updates, and they stop as soon as the last collector leaves. updatesActive mirrors
 * whether updates are running. New collectors get no cached location, so getLastKnownLocation is
 * the way to get an immediate fix.
 */
package app.service

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import android.util.Log
import app.util.formatLocation
import app.util.hasPermission
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.tasks.await

class LocationTracker(private val context: Context, externalScope: CoroutineScope) {
    private val fusedClient = LocationServices.getFusedLocationProviderClient(context)
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        setInterval(TimeUnit.SECONDS.toMillis(1))
        setFastestInterval(TimeUnit.SECONDS.toMillis(1))
        // With interval, fastest interval and max wait all set to one second, fixes are delivered
        // as they arrive rather than batched.
        setMaxWaitTime(TimeUnit.SECONDS.toMillis(1))
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }
    private val updatesActive = MutableStateFlow(false)

    @SuppressLint("MissingPermission")
    private val locationFlow: SharedFlow<Location> = callbackFlow {
        val callback = LocationResultListener(this)

        // Without permission the flow closes at once, and collectors simply complete with no
        // locations.
        if (!hasLocationPermission()) {
            close()
            return@callbackFlow
        }

        Log.d("SharedLocationManager", "Starting location updates")
        updatesActive.value = true
        // Callbacks run on the main looper; if the request fails, the flow closes with that error,
        // which then reaches collectors.
        fusedClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
            .addOnFailureListener { close(it) }

        // Runs when sharing stops, so the same callback registered above is removed.
        awaitClose {
            Log.d("SharedLocationManager", "Stopping location updates")
            updatesActive.value = false
            fusedClient.removeLocationUpdates(callback)
        }
    }.shareIn(
        scope = externalScope,
        started = SharingStarted.WhileSubscribed()
    )

    suspend fun getLastKnownLocation(): Location? {
        return fusedClient.lastLocation?.await()
    }

    fun getUpdatesActive(): StateFlow<Boolean> {
        return updatesActive
    }

    /**
     * True only when both fine and coarse location are granted.
     */
    fun hasLocationPermission(): Boolean {
        return hasPermission(context,
            Manifest.permission.ACCESS_FINE_LOCATION) &&
                hasPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun getLocationFlow(): Flow<Location> = locationFlow

    private class LocationResultListener(
        private val channel: ProducerScope<Location>
    ) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (locationResult == null) return

            Log.d("SharedLocationManager", "New location: ${formatLocation(locationResult.lastLocation)}")
            // trySend does not suspend inside the callback; if the buffer is full or the flow is
            // closed, the location is dropped.
            locationResult.lastLocation?.let { channel.trySend(it) }
        }
    }
}
