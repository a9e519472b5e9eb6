package app.location

import android.os.Looper

/**
 * A source of device locations: the last known one on request, and updates until removed.
 */
interface LocationProvider {
    fun requestLastLocation(callback: ResultCallback<LocationResult2>)

    /**
     * Updates reach callback on looper, or on the delivering thread when looper is null.
     */
    fun requestLocationUpdates(request: LocationRequest2, callback: ResultCallback<LocationResult2>, looper: Looper?)

    fun removeLocationUpdates(callback: ResultCallback<LocationResult2>)
}
