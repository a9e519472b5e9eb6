/*
 * Immutable snapshot of the background audio service's playback state. It records the selected and
 * playing file ids, seek position, playback state and last play result. It is open so that
 * subclasses can carry extra fields. Updates go through copy, which subclasses override so that
 * their type survives.
 */
package app.service2

import app.download.model.PlaybackState
import app.service.AudioPlayResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name to that string, whatever the Kotlin package, so stored
 * or sent states must use it.
 */
@Serializable
@SerialName("com.quavimex.common.service.backgound.states.AudioBackgroundServiceState")
open class AudioBackgroundServiceState(
    val audioFileId: Int?,
    val playingAudioFileId: Int? = null,
    val seekValue: Float? = null,
    val audioState: PlaybackState = PlaybackState.NONE,
    val audioPlayResult: AudioPlayResult? = null
) : AudioServiceState {

    /**
     * The base version always builds a plain AudioBackgroundServiceState, so a subclass that does
     * not override it loses its extra fields on copy.
     */
    open fun copy(
        audioFileId: Int? = this.audioFileId,
        playingAudioFileId: Int? = this.playingAudioFileId,
        seekValue: Float? = this.seekValue,
        audioState: PlaybackState = this.audioState,
        audioPlayResult: AudioPlayResult? = this.audioPlayResult,
    ): AudioBackgroundServiceState =
        AudioBackgroundServiceState(audioFileId = audioFileId, playingAudioFileId = playingAudioFileId, seekValue = seekValue, audioState = audioState, audioPlayResult)

    /**
     * True while paused: the paused position is then in seekValue, which
     * AudioPlayerViewModel.selectAudio shows (while playing it shows the progress instead).
     */
    val isPaused: Boolean
        get() = audioPlayResult is AudioPlayResult.Paused
}
