package app.location

import com.mapbox.common.location.compat.LocationEngineCallback
import com.mapbox.common.location.compat.LocationEngineResult

/**
 * Wraps each engine result in LocationResult and passes failures through unchanged.
 */
internal class CallbackAdapter(private val callback: ResultCallback<LocationResult>) : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult) = callback.onSuccess(LocationResult(result))

        override fun onFailure(exception: Exception) = callback.onFailure(exception)
    }
