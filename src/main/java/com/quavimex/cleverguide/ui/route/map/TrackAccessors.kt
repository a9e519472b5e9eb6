package com.quavimex.cleverguide.ui.route.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.download.AudioBackgroundServiceContext
import app.download.BackgroundManager
import app.service2.AudioBackgroundServiceStateWithExtra
import com.mapbox.maps.MapView

// The route map view model's members in the accessor forms the Track* collectors call them by.

/** Shows or hides the audio zone and speaker layers. */
fun setLayersVisible(viewModel: MapViewModel, view: MapView?, visible: Boolean) = viewModel.showLayers(view, visible)

/** Whether the places off the route show too. */
fun getPlacesFlowOf(viewModel: MapViewModel): MutableState<Boolean> = viewModel.showOtherPlaces()

fun getShowOtherPlacesState(viewModel: MapViewModel): MutableState<Boolean> = viewModel.showOtherPlaces()

/** Whether the selected place's card is expanded (the tour plays its audio). */
fun getSelectedPlaceFlowOf(viewModel: MapViewModel): MutableState<Boolean> =
    viewModel.selectedPlaceFlow.value?.expandedState ?: mutableStateOf(false)

fun forwardSelectionState(viewModel: MapViewModel, state: AudioBackgroundServiceStateWithExtra?) =
    viewModel.selectionStateChanged(state)

/** The running tour's state. */
val AudioBackgroundServiceContext.selectionState: AudioBackgroundServiceStateWithExtra?
    get() = currentState()

/** The service holds its state from the start, so there is nothing to wait for. */
suspend fun BackgroundManager.waitFlagInit() {}
