/*
 * Copies each show-all-places value into the other-places state, then reloads the map's points.
 */
package com.quavimex.cleverguide.ui.route.map

import kotlinx.coroutines.flow.collectLatest

class TrackShowAllPlacesChanges(
    private val viewModel: MapViewModel,
) {
    /**
     * collectLatest cancels handling of a value still in progress once a newer one arrives.
     */
    suspend fun run() = viewModel.showAllPlacesFlow.collectLatest {
        getShowOtherPlacesState(viewModel).value = it
        viewModel.refreshPoints(viewModel.getMapView())
    }
}
