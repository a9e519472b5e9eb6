/*
 * Adapts a compat LocationEngine to the LocationProvider interface by wrapping caller callbacks in
 * CallbackAdapter and turning each LocationRequest into a LocationEngineRequest. Last-location
 * calls build a new adapter every time, but update calls keep one adapter per caller callback in
 * the callbacks map. removeLocationUpdates must hand the engine that same stored adapter.
 */
package app.location

import android.annotation.SuppressLint
import android.os.Looper
import com.mapbox.common.location.compat.LocationEngine
import com.mapbox.common.location.compat.LocationEngineCallback
import com.mapbox.common.location.compat.LocationEngineRequest
import com.mapbox.common.location.compat.LocationEngineResult

/**
 * No location permission check is made in this class, so callers must hold it before calling.
 */
@SuppressLint("MissingPermission")
internal class CompatLocationEngine(compatEngine: LocationEngine) : LocationProvider {
    private val engine: LocationEngine = compatEngine
    private val callbacks: MutableMap<ResultCallback<LocationResult>, LocationEngineCallback<LocationEngineResult>> = HashMap()

    override fun requestLastLocation(callback: ResultCallback<LocationResult>) {
        engine.getLastLocation(CallbackAdapter(callback))
    }

    override fun requestLocationUpdates(request: LocationRequest, callback: ResultCallback<LocationResult>, looper: Looper?) {
        // A repeated request with the same callback reuses the stored adapter, so the engine
        // receives the listener it already has rather than a second one.
        var engineCallback = callbacks[callback]
        if (engineCallback == null) {
            engineCallback = CallbackAdapter(callback)
            callbacks[callback] = engineCallback
        }
        val compatRequest: LocationEngineRequest = LocationEngineRequest.Builder(request.interval)
            .setFastestInterval(request.fastestInterval)
            .setPriority(request.priority)
            .setDisplacement(request.displacement)
            .setMaxWaitTime(request.maxWaitTime)
            .build()
        engine.requestLocationUpdates(compatRequest, engineCallback, looper)
    }

    override fun removeLocationUpdates(callback: ResultCallback<LocationResult>) {
        // A callback that was never registered, or was already removed, returns here without
        // touching the engine.
        val engineCallback: LocationEngineCallback<LocationEngineResult> = callbacks.remove(callback) ?: return
        engine.removeLocationUpdates(engineCallback)
    }

    /**
     * The exact class check means subclasses never compare equal. Two instances wrapping one
     * engine are equal only while their registered callbacks match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CompatLocationEngine::class.java) return false

        other as CompatLocationEngine

        if (engine != other.engine) return false
        if (callbacks != other.callbacks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = engine.hashCode()
        result = 31 * result + callbacks.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationEngineCommonCompat(compatEngine=$engine, callbacks=$callbacks)"
    }
}
