/*
 * Checks under Robolectric that TrackerTask runs the callback chosen by its last constructor
 * argument. Four values are exercised. With 0 the listener's onEvent receives the dispatcher's
 * index 2 and id "period" along with info and data. With 1 the item list and id go to the m0_2.b_2
 * callback. With 2 the offer request's completion listener receives the request, items and "none".
 * With 7 "value" is stored in both the Ref and the target.
 */
package ads.tracking

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.my.tracker.obfuscated.m0_2
import com.my.tracker.recsys.OfferRequest
import com.yandex.mobile.ads.impl.oq
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackerTaskTest {
    @Test
    fun runsTheEventItsKindNames() {
        val calls = ArrayList<List<Any?>>()
        val info = EventInfo()
        val data = EventData()
        val listener = object : EventListener {
            override fun onEvent(index: Int, id: Any?, info: EventInfo, data: EventData) {
                calls.add(listOf(index, id, info, data))
            }
        }
        TrackerTask(EventListener.Dispatcher(2, "period"), listener, info, data, 0).run()

        val items = listOf("offer")
        val context = ApplicationProvider.getApplicationContext<Context>()
        TrackerTask(items, "id", m0_2.b_2 { list, id -> calls.add(listOf(list, id)) }, context, 1).run()

        val request = OfferRequest("placement")
        TrackerTask(OfferRequest.OnCompleteListener { r, offers, error -> calls.add(listOf(r, offers, error)) }, request, items, "none", 2).run()

        val result = Ref.ObjectRef<Any?>()
        val target = oq()
        TrackerTask(result, target, "value", object : ads.core.Callback {}, 7).run()

        // The calls appear in the order the tasks ran, so each run() records its call before
        // returning. The task with 7 adds nothing to calls and is checked through result and
        // target instead.
        assertEquals(
            listOf(listOf(2, "period", info, data), listOf(items, "id"), listOf(request, items, "none")),
            calls,
        )
        assertEquals("value", result.element)
        assertEquals("value", target.value)
    }
}
