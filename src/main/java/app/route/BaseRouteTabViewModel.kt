/*
 * Base view model for a route tab: it resolves the route from the saved routeId and the loaded
 * guide, and while that route is not downloaded it watches downloaded resource ids to call
 * onResourcesDownloaded.
 */
package app.route

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.GuideLoader
import app.download.DownloadBackgroundServiceContext
import app.service.SettingsViewModel2
import com.quavimex.common.entity.Route
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseRouteTabViewModel(val downloadBackgroundServiceContext: DownloadBackgroundServiceContext,
                                     savedStateHandle: SavedStateHandle, val guideRepository: GuideLoader, val appContext: SettingsViewModel2
) : ViewModel() {

    val routeId: Int = savedStateHandle.get<Int>("routeId") ?: 0
    /**
     * first throws when no route in the guide matches, and a missing saved routeId falls back to
     * 0.
     */
    val route: Route = guideRepository.requireGuide().routes.first { it.id == routeId }

    init {
        // Wait until this route's resources have been downloaded, then notify once and stop listening
        if (!appContext.isRouteDownloaded(routeId))
            viewModelScope.launch {
                downloadBackgroundServiceContext.downloadedResourceIds().collect {
                    if (routeId == it) {
                        onResourcesDownloaded()
                        // Cancelling the launch scope ends the collection, so a later repeat of
                        // this id triggers nothing.
                        this.cancel()
                    }
                }
            }
    }

    /**
     * Runs at most once, and never when the route was already downloaded at construction.
     */
    abstract fun onResourcesDownloaded()

    /** This route's tour, as the analytics count its starts. */
    fun tour(): RouteTour = RouteTour(routeId)
}
