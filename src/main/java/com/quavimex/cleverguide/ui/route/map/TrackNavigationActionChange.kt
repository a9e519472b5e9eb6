/*
 * Collects navigation events until cancelled, since run can never return normally, and reloads the
 * map's points each time a filter is applied.
 */
package com.quavimex.cleverguide.ui.route.map

import app.service.FilterState
import app.service.NavigationEvents

class TrackNavigationActionChange(
    private val scope: NavigationEvents,
    private val viewModel: MapViewModel
) {

    suspend fun run(): Nothing = scope.events.collect {
        // Every other event is ignored.
        if (it == FilterState.ApplyFilter) {
            viewModel.refreshPoints(viewModel.getMapView())
        }
    }
}
