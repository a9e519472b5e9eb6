// Stand-in for R8-named statics of the Mapbox Maps SDK v10.10 (com.mapbox.maps.MapProvider and
// com.mapbox.maps.module.telemetry.MapTelemetryImpl), which no registry serves: the app's handlers
// pass them the results of a telemetry flush and of an events-service call; an error is logged.
package com.mapbox.maps

import android.util.Log
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None

object MapProvider {
    @JvmStatic
    fun a(result: Expected<String, None>) = logFlush(result)

    @JvmStatic
    fun c(result: Expected<String, None>) = logFlush(result)

    private fun logFlush(result: Expected<String, None>) {
        if (!result.isValue) Log.w("MapProvider", "flush failed: ${result.error}")
    }
}
