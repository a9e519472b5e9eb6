// Stand-in for myTarget 5.x (com.my.target), which no registry serves: the R8-named loader, response
// and callback types that the app's dispatch routers call. A loader hands a loaded response to its
// callback (l_2.d); an ad or view that gets a response keeps it (see ads/, nativeads/, instreamads/);
// the notify statics call the target's listener.
package com.my.target

import android.content.Context

/** A loaded ad response. */
open class q_2

/** Ad response metadata. */
open class m_2

open class e9 : q_2()
open class n2_2 : q_2()
open class v2_2 : q_2()
open class g6_2 : q_2()
open class q6_2 : q_2()

/** Ad request parameters. */
open class e5_2 {
    open class a_2
}

open class k_2
open class s4_2

/** A loader that hands what it loaded to its callback. */
class l_2 {
    @JvmField var callback: b_2? = null

    fun interface b_2 {
        fun a(response: q_2?, info: m_2?)
    }

    companion object {
        @JvmStatic
        fun d(loader: l_2, params: e5_2, context: Context, response: q_2?, info: m_2?) {
            loader.callback?.a(response, info)
        }
    }
}

/** Keeps what a load handed it. */
open class Received<R : q_2> {
    @JvmField var response: R? = null
    @JvmField var info: m_2? = null

    internal fun receive(response: R?, info: m_2?) {
        this.response = response
        this.info = info
    }
}

class j2_2 : Received<n2_2>() {
    companion object {
        @JvmStatic
        fun a(target: j2_2, params: s4_2, response: n2_2, info: m_2?) = target.receive(response, info)
    }
}

class r2_2 : Received<v2_2>() {
    companion object {
        @JvmStatic
        fun b(target: r2_2, params: s4_2, response: v2_2, info: m_2?) = target.receive(response, info)
    }
}

/** Keeps the item it is handed. */
class y5_2 {
    @JvmField var item: k_2? = null

    companion object {
        @JvmStatic
        fun b(target: y5_2, item: k_2) {
            target.item = item
        }
    }
}

/** Keeps the value it is handed. */
class ga {
    @JvmField var value: String? = null

    companion object {
        @JvmStatic
        fun a(target: ga, value: String) {
            target.value = value
        }
    }
}

fun interface a4_2 {
    fun k()
}

class y0_2 {
    fun interface a_2 {
        fun d()
    }
}

class n6_2 {
    fun interface c_2 {
        fun d()
    }
}

/** Calls its listener when notified (g). */
class e0_2 {
    @JvmField var listener: d? = null

    fun interface d {
        fun a()
    }

    class e_2 {
        fun interface a_2 {
            fun a()
        }
    }

    companion object {
        @JvmStatic
        fun g(target: e0_2?) {
            target?.listener?.a()
        }
    }
}

/** Calls its listener when notified (g). */
class l5_2 {
    @JvmField var listener: Runnable? = null

    class b_2 {
        fun interface a_2 {
            fun a()
        }
    }

    companion object {
        @JvmStatic
        fun g(target: l5_2?) {
            target?.listener?.run()
        }
    }
}
