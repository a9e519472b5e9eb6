package app.route.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.quavimex.cleverguide.ui.home.map.MapViewModel

/**
 * A [LifecycleEventObserver] for [MapViewModel].
 *
 * @property viewModel The [MapViewModel] whose lifecycle is being observed.
 * @constructor Creates a [MapViewModelObserver] for the given [viewModel].
 */
class MapViewModelObserver(val viewModel: MapViewModel) : LifecycleEventObserver {
    /**
     * Called when the lifecycle for the [LifecycleOwner] associated with this observer has reached the specified [Lifecycle.Event].
     *
     * @param source The [LifecycleOwner] associated with this observer.
     * @param event The [Lifecycle.Event] when transition to this Lifecycle.State occurs.
     */
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Only ON_START is handled, so the place list is rebuilt each time the owner starts again.
        // This includes the replayed start when the observer joins an owner that has already
        // started.
        when (event) {

            Lifecycle.Event.ON_START -> {
                // Nothing is rebuilt until the view model holds a map view; the next ON_START
                // tries again.
                if (viewModel.mapView != null) {
                    viewModel.buildPlaceList(viewModel.mapView, viewModel.selectedLabel)
                }
            }

            else -> Unit
        }
    }

}
