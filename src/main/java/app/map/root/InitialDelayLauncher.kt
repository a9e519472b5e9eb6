/*
 * Waits briefly, then starts a collector in the view model's scope that keeps the audio state and
 * the selected place in step. run returns as soon as the collector is launched, and the collector
 * runs until the view model scope ends.
 */
package app.map.root

import androidx.lifecycle.viewModelScope
import app.compose.ComposeUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class InitialDelayLauncher(
    private val viewModel: BaseMapViewModel
) {
    suspend fun run() {
        ComposeUtils.delay(
            50
        )
        viewModel.viewModelScope.launch {
            viewModel.audioServiceStateFlow().collect {
                viewModel.syncAudioStateFlows()
                // Keep the selected place in step with the audio that is playing
                if (viewModel.selectedPlaceFlow().value?.id != viewModel.audioServiceStateFlow().value?.playingAudioFileId) {
                    viewModel.onPlaceSelected(
                        viewModel.audioServiceStateFlow().value?.playingAudioFileId
                    )
                }
            }
        }
    }
}
