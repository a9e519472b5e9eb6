package app.location

import android.os.Looper

/**
 * A source of device locations: the last known one on request, and updates until removed.
 */
interface LocationProvider {
    fun requestLastLocation(callback: ResultCallback<LocationResult>)

    /**
     * Updates reach callback on looper, or on the delivering thread when looper is null.
     */
    fun requestLocationUpdates(request: LocationRequest, callback: ResultCallback<LocationResult>, looper: Looper?)

    fun removeLocationUpdates(callback: ResultCallback<LocationResult>)
}
