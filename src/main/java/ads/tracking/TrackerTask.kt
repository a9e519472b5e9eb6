/*
 * A Runnable that holds four untyped arguments and a kind code; when run, it casts the arguments
 * to the types that kind needs and passes them to one fixed call.
 */
package ads.tracking

import ads.core.Callback
import android.content.Context
import com.my.tracker.obfuscated.m0_2
import com.my.tracker.recsys.OfferRequest
import com.yandex.mobile.ads.impl.oq
import kotlin.jvm.internal.Ref

class TrackerTask(
    val arg0: Any,
    val arg1: Any,
    val arg2: Any,
    val arg3: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        // Kind 0 notifies the listener with the dispatcher's index and id, 1 and 2 forward to m0_2
        // and OfferRequest, and every other value takes the else branch. A wrong argument type
        // fails with ClassCastException when run() executes, not when the task is built.
        when (kind) {
            0 -> {
                val listener = arg1 as EventListener
                val info = arg2 as EventInfo
                val data = arg3 as EventData
                val dispatcher = arg0 as EventListener.Dispatcher
                listener.onEvent(dispatcher.index, dispatcher.id, info, data)
            }
            1 -> m0_2.b(
                arg0 as List<*>,
                arg1 as String,
                arg2 as m0_2.b_2,
                arg3 as Context,
            )
            2 -> OfferRequest.b(
                arg0 as OfferRequest.OnCompleteListener,
                arg1 as OfferRequest,
                arg2 as List<*>,
                arg3 as String,
            )
            else -> oq.d(
                arg0 as Ref.ObjectRef<*>,
                arg1 as oq,
                arg2 as String,
                arg3 as Callback,
            )
        }
    }
}
