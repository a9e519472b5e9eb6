// Stand-in for R8-named internals of Yandex Mobile Ads 6.x (com.yandex.mobile.ads.impl: its bundled
// player's analytics collector fo, listener k9, listener-set m90 and event m90.a_2, and the small
// targets and callbacks the app's dispatch routers call), which no registry serves. Each static does
// the plain work its call sites imply: fo.* hands the event time and arguments to the k9 listener, a
// callback static calls its callback with the value, and a target keeps what it is handed.
package com.yandex.mobile.ads.impl

import com.yandex.mobile.ads.video.playback.model.VideoAd
import kotlin.jvm.internal.Ref

/** Listener of the player's analytics events. */
fun interface k9 {
    /** [event] is the name of the fo method that reported it, [values] its arguments. */
    fun onEvent(eventTime: a_2, event: String, values: List<Any?>)

    /** The time of an event. */
    class a_2(@JvmField val realtimeMs: Long)
}

/** Reports player events to a listener. */
object fo {
    private fun send(listener: k9, eventTime: k9.a_2, event: String, vararg values: Any?) =
        listener.onEvent(eventTime, event, values.toList())

    @JvmStatic fun c(eventTime: k9.a_2, a: vw, b: xn, listener: k9) = send(listener, eventTime, "c", a, b)
    @JvmStatic fun x(eventTime: k9.a_2, a: q90, b: zc0, listener: k9) = send(listener, eventTime, "x", a, b)
    @JvmStatic fun T(eventTime: k9.a_2, a: vw, b: xn, listener: k9) = send(listener, eventTime, "T", a, b)
    @JvmStatic fun P(eventTime: k9.a_2, value: String, listener: k9) = send(listener, eventTime, "P", value)
    @JvmStatic fun H(eventTime: k9.a_2, value: String, listener: k9) = send(listener, eventTime, "H", value)
    @JvmStatic fun s(eventTime: k9.a_2, value: ad0, listener: k9) = send(listener, eventTime, "s", value)
    @JvmStatic fun d0(eventTime: k9.a_2, value: ct0, listener: k9) = send(listener, eventTime, "d0", value)
    @JvmStatic fun a0(eventTime: k9.a_2, value: sa1, listener: k9) = send(listener, eventTime, "a0", value)
    @JvmStatic fun D(eventTime: k9.a_2, value: xm, listener: k9) = send(listener, eventTime, "D", value)
    @JvmStatic fun C(eventTime: k9.a_2, value: zs0, listener: k9) = send(listener, eventTime, "C", value)
    @JvmStatic fun y(eventTime: k9.a_2, value: Boolean, listener: k9) = send(listener, eventTime, "y", value)
    @JvmStatic fun i0(eventTime: k9.a_2, value: Float, listener: k9) = send(listener, eventTime, "i0", value)
    @JvmStatic fun J(eventTime: k9.a_2, value: Int, listener: k9) = send(listener, eventTime, "J", value)
    @JvmStatic fun l(eventTime: k9.a_2, a: Int, b: Int, listener: k9) = send(listener, eventTime, "l", a, b)
    @JvmStatic fun m(eventTime: k9.a_2, a: Int, b: Long, c: Long, listener: k9) = send(listener, eventTime, "m", a, b, c)
}

/** A set of listeners that events are sent to. */
class m90 {
    private val listeners = ArrayList<Any>()

    fun add(listener: Any) {
        listeners.add(listener)
    }

    fun remove(listener: Any) {
        listeners.remove(listener)
    }

    fun sendEvent(event: a_2): Unit = listeners.toList().forEach { event.invoke(it) }

    /** An event for one listener; an implementation overrides one of the two forms. */
    interface a_2 {
        fun invoke(listener: Any): Unit = invoke_2(listener)
        fun invoke_2(listener: Any?): Unit = invoke(listener!!)
    }
}

class l4_2 {
    fun interface a_2 {
        fun a()
    }
}

class g20

class i20 {
    fun interface a_2 {
        fun a(value: g20)
    }
}

/** Keeps the video ad it is given. */
class n4_2 {
    @JvmField var videoAd: VideoAd? = null

    companion object {
        @JvmStatic
        fun b(target: n4_2, videoAd: VideoAd) {
            target.videoAd = videoAd
        }
    }
}

class p21 {
    fun interface a_2 {
        fun a(value: g20)
    }

    companion object {
        @JvmStatic
        fun a(target: p21, listener: a_2, value: g20) = listener.a(value)
    }
}

/** A group of tracks. */
class v91(@JvmField val length: Int)

/** Track selection. */
class lp {
    class c_2

    class g {
        fun interface a_2 {
            fun a(rendererIndex: Int, group: v91, formatSupport: IntArray): List<*>
        }
    }

    companion object {
        /** The indices of the group's tracks whose format support is one of the accepted levels. */
        @JvmStatic
        fun g(parameters: c_2, accepted: IntArray, rendererIndex: Int, group: v91, formatSupport: IntArray): List<*> =
            (0 until group.length).filter { formatSupport.getOrElse(it) { 0 } in accepted }
    }
}

/** Keeps the item and value it is given. */
class re {
    @JvmField var item: ac1? = null
    @JvmField var value: String? = null

    companion object {
        @JvmStatic
        fun a(target: re, item: ac1, value: String) {
            target.item = item
            target.value = value
        }
    }
}

fun interface rf {
    fun a(value: String)
}

fun interface ol {
    fun accept(value: Any)
}

/** Keeps the value it is given and puts it in the caller's reference. */
class oq {
    @JvmField var value: String? = null

    companion object {
        @JvmStatic
        fun d(result: Ref.ObjectRef<*>, target: oq, value: String, callback: Any) {
            target.value = value
            @Suppress("UNCHECKED_CAST")
            (result as Ref.ObjectRef<Any?>).element = value
        }
    }
}

class fz0 {
    fun interface b_2 {
        fun a(item: fz0?, code: Int)
    }
}

open class ac1
open class ad0
open class ct0
open class sa1
open class xm
open class zs0
open class vw
open class xn
open class q90
open class zc0
