// Stand-in for the compat location engine of Mapbox Common 23.2 (com.mapbox.common.location.compat),
// which no registry serves. LocationEngineImpl keeps its callbacks and hands them the locations that
// its live tracking observer receives (LocationEngineImpl$liveTrackingObserver$1.a, an R8 name the app
// calls) or the start error (LocationEngineImpl.c).
package com.mapbox.common.location.compat

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.mapbox.common.location.LocationError

interface LocationEngineCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(exception: Exception)
}

class LocationEngineResult(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()

    companion object {
        @JvmStatic
        fun create(location: Location?): LocationEngineResult = LocationEngineResult(listOfNotNull(location))

        @JvmStatic
        fun create(locations: List<Location>): LocationEngineResult = LocationEngineResult(locations)
    }
}

class LocationEngineRequest private constructor(
    val interval: Long,
    val fastestInterval: Long,
    val priority: Int,
    val displacement: Float,
    val maxWaitTime: Long,
) {
    class Builder(private val interval: Long) {
        private var fastestInterval = 0L
        private var priority = 0
        private var displacement = 0f
        private var maxWaitTime = 0L

        fun setFastestInterval(value: Long) = apply { fastestInterval = value }
        fun setPriority(value: Int) = apply { priority = value }
        fun setDisplacement(value: Float) = apply { displacement = value }
        fun setMaxWaitTime(value: Long) = apply { maxWaitTime = value }
        fun build() = LocationEngineRequest(interval, fastestInterval, priority, displacement, maxWaitTime)
    }
}

interface LocationEngine {
    fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>)
    fun requestLocationUpdates(
        request: LocationEngineRequest,
        callback: LocationEngineCallback<LocationEngineResult>,
        looper: Looper?,
    )
    fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>)
}

class LocationEngineImpl : LocationEngine {
    private val callbacks = LinkedHashMap<LocationEngineCallback<LocationEngineResult>, Looper?>()
    private var last: Location? = null

    override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {
        callback.onSuccess(LocationEngineResult.create(last))
    }

    override fun requestLocationUpdates(
        request: LocationEngineRequest,
        callback: LocationEngineCallback<LocationEngineResult>,
        looper: Looper?,
    ) {
        callbacks[callback] = looper
    }

    override fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>) {
        callbacks.remove(callback)
    }

    /** Delivers new locations to every callback, on its looper when it gave one. */
    fun deliver(locations: List<Location>) {
        if (locations.isEmpty()) return
        last = locations.last()
        val result = LocationEngineResult(locations)
        for ((callback, looper) in callbacks.entries.toList()) {
            post(looper) { callback.onSuccess(result) }
        }
    }

    fun fail(error: LocationError) {
        val exception = Exception(error.message)
        for ((callback, looper) in callbacks.entries.toList()) {
            post(looper) { callback.onFailure(exception) }
        }
    }

    private fun post(looper: Looper?, block: () -> Unit) {
        if (looper == null || looper == Looper.myLooper()) block() else Handler(looper).post(block)
    }

    companion object {
        /** Start result of the engine's tracking for one request: an error fails its callbacks. */
        @JvmStatic
        fun c(engine: LocationEngineImpl, request: Any?, error: LocationError?) {
            if (error != null) engine.fail(error)
        }

        /** Stop result: an error is logged. */
        @JvmStatic
        fun d(error: LocationError?) {
            if (error != null) Log.w("LocationEngine", "stop failed: ${error.message}")
        }
    }
}

/** The engine's live tracking observer (its R8 class name is what the app imports). */
object `LocationEngineImpl$liveTrackingObserver$1` {
    @JvmStatic
    fun a(engine: LocationEngineImpl, locations: List<*>) {
        engine.deliver(locations.filterIsInstance<Location>())
    }
}
