// Stand-in for the Mapbox Maps SDK v10.10 annotation plugin (com.mapbox.maps.plugin.annotation), which
// no registry serves: the R8-named static the app's query callback calls takes the queried features,
// stores the first one in the waiting caller's reference and releases its latch.
package com.mapbox.maps.plugin.annotation

import com.mapbox.bindgen.Expected
import com.mapbox.maps.QueriedFeature
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class AnnotationManagerImpl<G, T, S, D, U, V, I, L> {
    companion object {
        @JvmStatic
        fun a(
            manager: AnnotationManagerImpl<*, *, *, *, *, *, *, *>,
            latch: CountDownLatch,
            result: Any,
            features: Expected<String, List<QueriedFeature>>,
        ) {
            @Suppress("UNCHECKED_CAST")
            (result as? Ref.ObjectRef<Any?>)?.element = features.value?.firstOrNull()?.feature
            latch.countDown()
        }
    }
}
