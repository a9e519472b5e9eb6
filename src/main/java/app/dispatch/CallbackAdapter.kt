/*
 * Adapts one object to three callback roles. invoke routes an event argument by kind to fo.c or
 * fo.x, and run hands a feature-query result to AnnotationManagerImpl.a. The three untyped fields
 * are cast to whatever the chosen path needs, so the caller must fill them to match the kind or
 * role that will be used.
 */
package app.dispatch

import app.events.ListenerRegistry
import com.mapbox.bindgen.Expected
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.plugin.annotation.AnnotationManagerImpl
import com.yandex.mobile.ads.impl.fo
import com.yandex.mobile.ads.impl.k9
import com.yandex.mobile.ads.impl.m90
import com.yandex.mobile.ads.impl.q90
import com.yandex.mobile.ads.impl.vw
import com.yandex.mobile.ads.impl.xn
import com.yandex.mobile.ads.impl.zc0
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * One field set serves every path, and a field of the wrong type makes that path's cast throw
 * rather than be skipped.
 */
class CallbackAdapter(
    val manager: Any,
    val handler: Any,
    val values: Any,
    val kind: Int,
) : ListenerRegistry.Event, QueryFeaturesCallback, m90.a_2 {

    override fun invoke(p1: Any) {
        val value = values
        val callback = handler
        val listener = this.manager
        // Kind 2 selects fo.c and kind 0 only casts. Every other kind, including 1 and negatives,
        // falls through to fo.x.
        when (kind) {
            0 -> {
                // Only the listener's type is checked.
                p1 as EventListener
            }

            2 -> {
                fo.c(
                    listener as k9.a_2,
                    callback as vw,
                    value as xn,
                    p1 as k9
                )
            }

            else -> {
                // This branch is reached for any kind besides 0 and 2, so handler must be a q90
                // and values a zc0 here, unlike the vw and xn pair that kind 2 expects.
                fo.x(
                    listener as k9.a_2,
                    callback as q90,
                    value as zc0,
                    p1 as k9
                )
            }
        }
    }

    override fun run(p1: Expected<String, List<QueriedFeature>>) {
        // The latch and the reference holder are passed on with the raw result, which carries
        // either a String error or the feature list.
        AnnotationManagerImpl.a(
            manager as AnnotationManagerImpl<*, *, *, *, *, *, *, *>,
            handler as CountDownLatch,
            values as Ref.ObjectRef<*>,
            p1
        )
    }
}
