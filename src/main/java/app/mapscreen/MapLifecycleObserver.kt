/*
 * On each ON_START of the observed lifecycle, recenters the view model's map and passes it the
 * pending show-on-map id.
 */
package app.mapscreen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.quavimex.cleverguide.ui.route.map.MapViewModel

class MapLifecycleObserver(private val viewModel: MapViewModel)
    : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A start that comes before any map view exists does nothing.
        if (event == Lifecycle.Event.ON_START && viewModel.mapView != null) {
            viewModel.setLocaleAndCenter(viewModel.mapView, viewModel.consumePendingShowOnMapId())
        }
    }
}
