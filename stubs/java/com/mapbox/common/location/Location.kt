// Stand-in for the location service of Mapbox Common 23.2 (com.mapbox.common.location), which no
// registry serves. The app's callback routers call R8-named statics of it (BaseLiveTrackingClient.c,
// GoogleLiveTrackingClient.f/h, AndroidLiveTrackingClient.d, LocationServiceImpl.a/b): here they do
// the plain work their call sites imply (log a start/stop error, turn an error into a result, hand out
// a live tracking client).
package com.mapbox.common.location

import android.util.Log
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.None

class LocationError(val message: String) {
    override fun toString(): String = "LocationError($message)"
}

/** Told when a live tracking client has started or stopped; the error is null on success. */
fun interface LocationClientStartStopCallback {
    fun run(error: LocationError?)
}

internal fun resultOf(error: LocationError?): Expected<LocationError, None> =
    if (error == null) ExpectedFactory.createNone() else ExpectedFactory.createError(error)

open class BaseLiveTrackingClient(val name: String?, val lifecycleMode: LifecycleMode?) {

    enum class LifecycleMode { FOREGROUND, BACKGROUND }

    companion object {
        /** Start/stop result of a client: an error is logged. */
        @JvmStatic
        fun c(error: LocationError?) {
            if (error != null) Log.w("LiveTrackingClient", "start/stop failed: ${error.message}")
        }
    }
}

class GoogleLiveTrackingClient(name: String?, mode: LifecycleMode?) : BaseLiveTrackingClient(name, mode) {
    companion object {
        /** Asked whether an invalid Play services version may be skipped. */
        fun interface ResolveSkipInvalidVersion {
            fun invoke(): Boolean
        }

        /** The Play services version is never skipped here. */
        @JvmStatic
        fun f(): Boolean = false

        @JvmStatic
        fun h(error: LocationError): Any = resultOf(error)
    }
}

class AndroidLiveTrackingClient(name: String?, mode: LifecycleMode?) : BaseLiveTrackingClient(name, mode) {
    companion object {
        @JvmStatic
        fun d(error: LocationError): Any = resultOf(error)
    }
}

class LocationServiceImpl {
    private val clients = HashMap<String?, BaseLiveTrackingClient>()

    /** One client per name; the Android client stands for every provider. */
    fun getLiveTrackingClient(name: String?, mode: BaseLiveTrackingClient.LifecycleMode?): BaseLiveTrackingClient =
        clients.getOrPut(name) { AndroidLiveTrackingClient(name, mode) }

    companion object {
        @JvmStatic
        fun a(service: LocationServiceImpl, name: String?, mode: BaseLiveTrackingClient.LifecycleMode?): Any =
            service.getLiveTrackingClient(name, mode)

        @JvmStatic
        fun b(error: LocationError?): Any? = resultOf(error)
    }
}
