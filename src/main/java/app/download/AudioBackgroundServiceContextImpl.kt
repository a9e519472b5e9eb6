/*
 * Holds one nullable audio service state in a state flow that setAudioState writes and the getters
 * read. getState, getStateFlow and getAudioStateFlow all hand out that same flow. hasExtraState
 * and getExtraState test whether the current value is the extra-carrying subtype.
 */
package app.download

import app.service2.AudioBackgroundServiceState
import app.service2.AudioBackgroundServiceStateWithExtra
import app.service2.AudioServiceState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class AudioBackgroundServiceContextImpl : AudioBackgroundServiceContext {
    /**
     * Starts as null, so every reader must handle the case where no audio state has been set yet.
     */
    private val _state: MutableStateFlow<AudioServiceState?> = MutableStateFlow(null)
    private val state: StateFlow<AudioServiceState?> = _state

    private val events = MutableSharedFlow<Unit>().asSharedFlow()

    override fun hasExtraState(): Boolean =
        state.value is AudioBackgroundServiceStateWithExtra && state.value != null

    override fun getState(): StateFlow<AudioServiceState?> = state


    /**
     * Returns null both when no state is set and when the state lacks the extra subtype.
     */
    override fun getExtraState(): AudioBackgroundServiceStateWithExtra? =
        if (state.value is AudioBackgroundServiceStateWithExtra && state.value != null) state.value as AudioBackgroundServiceStateWithExtra
        else null

    override fun getAudioStateFlow(): StateFlow<AudioBackgroundServiceState?> {
        // Hands out the same flow object under a narrower element type, without converting any of
        // its values.
        return state as StateFlow<AudioBackgroundServiceState?>
    }

    override fun setAudioState(audioState: AudioBackgroundServiceState?) {
        _state.value = audioState
    }

    override fun getStateFlow(): StateFlow<AudioServiceState?> {
        return state
    }
}
