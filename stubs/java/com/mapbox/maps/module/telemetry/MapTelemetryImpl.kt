// Stand-in for R8-named statics of the Mapbox Maps SDK v10.10 telemetry module
// (com.mapbox.maps.module.telemetry.MapTelemetryImpl), which no registry serves: an events-service
// error handed to it is logged.
package com.mapbox.maps.module.telemetry

import android.util.Log
import com.mapbox.common.EventsServiceError

object MapTelemetryImpl {
    @JvmStatic
    fun a(error: EventsServiceError) = log(error)

    @JvmStatic
    fun b(error: EventsServiceError) = log(error)

    private fun log(error: EventsServiceError) {
        Log.w("MapTelemetry", "events service error: ${error.message}")
    }
}
