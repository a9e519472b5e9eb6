package app.location

import com.mapbox.common.location.compat.LocationEngineCallback
import com.mapbox.common.location.compat.LocationEngineResult

/**
 * Wraps each engine result in LocationResult2 and passes failures through unchanged.
 */
internal class CallbackAdapter(private val callback: ResultCallback<LocationResult2>) : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult) = callback.onSuccess(LocationResult2(result))

        override fun onFailure(exception: Exception) = callback.onFailure(exception)
    }
