/*
 * Checks that each player analytics router, built with an event time, a kind and values, calls the
 * listener once with that time, an event name and the values in order. The listener lambda asserts
 * the time and records the name and values. sent() clears that record, runs one call and requires
 * exactly one event. The second test gives several kinds a bare EventListener, and they must
 * record nothing. Two kinds throw ClassCastException when given the recording listener.
 */
package app.dispatch

import com.yandex.mobile.ads.impl.ad0
import com.yandex.mobile.ads.impl.ct0
import com.yandex.mobile.ads.impl.k9
import com.yandex.mobile.ads.impl.q90
import com.yandex.mobile.ads.impl.sa1
import com.yandex.mobile.ads.impl.vw
import com.yandex.mobile.ads.impl.xm
import com.yandex.mobile.ads.impl.xn
import com.yandex.mobile.ads.impl.zc0
import com.yandex.mobile.ads.impl.zs0
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The routers of the ad player's analytics events: each kind reaches the event it names, with its arguments. */
class PlayerEventRoutersTest {
    /**
     * A fixed time lets the listener check that every router passes on the time it was built with.
     */
    private val time = k9.a_2(42L)
    private val events = ArrayList<Pair<String, List<Any?>>>()
    private val listener = k9 { eventTime, event, values ->
        assertEquals(time, eventTime)
        events.add(event to values)
    }

    /**
     * Clearing first judges each call on its own, and requiring exactly one event fails a router
     * that sends twice or not at all.
     */
    private fun sent(send: () -> Unit): Pair<String, List<Any?>> {
        events.clear()
        send()
        assertEquals(1, events.size)
        return events[0]
    }

    @Test
    fun eachKindSendsItsEventWithItsArguments() {
        assertEquals("y" to listOf(true), sent { BooleanActionRouter(1, time, true).invoke_2(listener) })
        assertEquals("i0" to listOf(0.5f), sent { FloatActionRouter(time, 0.5f, 1).invoke_2(listener) })
        // Argument order differs between routers: IntActionRouter takes the value first, the kind
        // second and the time last, and 7 with kind 2 sends "J" with [7].
        assertEquals("J" to listOf(7), sent { IntActionRouter(7, 2, time).invoke_2(listener) })
        assertEquals("l" to listOf(3, 4), sent { IntPairActionRouter(time, 3, 4, 1).invoke_2(listener) })
        // The values keep their types: 1 stays an Int while 2L and 3L stay Longs, so equality
        // holds only if the router passes them through without widening.
        assertEquals("m" to listOf<Any>(1, 2L, 3L), sent { LongRangeActionRouter(time, 1, 2L, 3L, 1).invoke_2(listener) })

        val ad = ad0()
        val ct = ct0()
        // One router class sends a different event name per kind: 6 gives "P", 7 gives "s" and 4
        // gives "d0".
        assertEquals("P" to listOf("name"), sent { LocationCallbackRouter(time, 6, "name").invoke_2(listener) })
        assertEquals("s" to listOf(ad), sent { LocationCallbackRouter(time, 7, ad).invoke_2(listener) })
        assertEquals("d0" to listOf(ct), sent { LocationCallbackRouter(time, 4, ct).invoke_2(listener) })

        val zs = zs0()
        assertEquals("H" to listOf("id"), sent { MultiActionRouter(time, 7, "id").invoke_2(listener) })
        assertEquals("C" to listOf(zs), sent { MultiActionRouter(time, 5, zs).invoke_2(listener) })

        val sa = sa1()
        val x = xm()
        assertEquals("a0" to listOf(sa), sent { VideoAdRouter(time, 2, sa).invoke_2(listener) })
        assertEquals("D" to listOf(x), sent { VideoAdRouter(time, 3, x).invoke_2(listener) })

        val v = vw()
        val n = xn()
        assertEquals("T" to listOf(v, n), sent { TripleArgAdListener(time, v, n, 1).invoke_2(listener) })
        // CallbackAdapter is called through invoke rather than invoke_2; kind 2 sends "c" and kind
        // 1 sends "x", each with both stored values in order.
        assertEquals("c" to listOf(v, n), sent { CallbackAdapter(time, v, n, 2).invoke(listener) })
        val q = q90()
        val z = zc0()
        assertEquals("x" to listOf(q, z), sent { CallbackAdapter(time, q, z, 1).invoke(listener) })
    }

    @Test
    fun listenerOnlyKindsSendNothingAndRejectAnotherListener() {
        // A listener with no overrides; the routers below accept it, and the events list must stay
        // empty.
        val own = object : EventListener {}
        BooleanActionRouter(0, time, true).invoke_2(own)
        IntActionRouter(7, 1, time).invoke_2(own)
        LocationCallbackRouter(time, 3, null).invoke_2(own)
        MultiActionRouter(time, 2, null).invoke_2(own)
        VideoAdRouter(time, 1, null).invoke_2(own)
        CallbackAdapter(time, Any(), Any(), 0).invoke(own)
        PositiveRule(0).invoke(own)
        assertTrue(events.isEmpty())

        // Kind 0 of FloatActionRouter and kind 3 of ValueRule cast the listener to a type the
        // recording listener does not have.
        assertThrows(ClassCastException::class.java) { FloatActionRouter(time, 1f, 0).invoke_2(listener) }
        assertThrows(ClassCastException::class.java) { ValueRule(3).invoke(listener) }
    }
}
