package com.quavimex.cleverguide.ui.route.map

import app.download.model.PlaybackState
import app.download.AudioBackgroundServiceContext

class TrackBackgroundServiceContextChange(
    private val contextMonitor: AudioBackgroundServiceContext,
    private val viewModel: MapViewModel
) {
    /**
     * Suspends for as long as the state flow emits; every emission rechecks all three flags.
     */
    suspend fun run(): Nothing = contextMonitor.state.collect {
        // Update layer visibility when the audio mode changes
        val audioEnabledUpdated = contextMonitor.isAudioEnabled
        // Layers change only when the flag differs and a map view exists; the view model's audio
        // flag is not written here.
        if (viewModel.getAudioFlowOf().value != audioEnabledUpdated &&
            viewModel.getMapView() != null
        ) {
            setLayersVisible(viewModel, viewModel.getMapView(), audioEnabledUpdated)
        }

        // Show or hide all places on the map
        val showAllPlacesUpdated = !contextMonitor.isAudioEnabled
        // Show all places is the inverse of audio mode.
        if (showAllPlacesUpdated != getPlacesFlowOf(viewModel).value) {
            getPlacesFlowOf(viewModel).value = showAllPlacesUpdated
        }

        // Notify UI about selected PLACE
        val currentlySelectedPlaceUpdated = if (audioEnabledUpdated) {
            // If AUDIO mode enabled, check playing state
            contextMonitor.audioStateFlow.value?.audioState !=
                    PlaybackState.NONE
        } else {
            // Otherwise use the current audio mode flag
            contextMonitor.isAudioEnabled
        }
        // With audio on, a null audio state counts as not stopped, so the place is selected.
        if (currentlySelectedPlaceUpdated != getSelectedPlaceFlowOf(viewModel).value) {
            getSelectedPlaceFlowOf(viewModel).value = currentlySelectedPlaceUpdated
        }

        // Forward the current selection state
        forwardSelectionState(viewModel, contextMonitor.selectionState)
    }
}
