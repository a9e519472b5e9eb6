/*
 * Adds a priority and a duration to the audio service state. The five shared fields go straight to
 * the base constructor. Copying keeps both extras, whether it is done through the base copy or
 * through copyWithExtra. copyWithExtra can also change the extras and returns the subclass type,
 * so no cast is needed.
 */
package app.service2

import app.download.model.PlaybackState
import app.service.AudioPlayResult

/**
 * The constructor takes the shared fields in a different order from the base class, so callers
 * should pass them by name.
 */
class AudioBackgroundServiceStateWithExtra(
    val priority: Int,
    audioState: PlaybackState,
    audioPlayResult: AudioPlayResult?,
    seekValue: Float?,
    audioFileId: Int?,
    playingAudioFileId: Int?,
    val duration: Int?
) : AudioBackgroundServiceState(
    audioFileId = audioFileId,
    playingAudioFileId = playingAudioFileId,
    seekValue = seekValue,
    audioState = audioState,
    audioPlayResult = audioPlayResult
) {
    /**
     * An override inherits the base's default arguments, which read from this instance. A copy
     * called through a base-typed reference therefore still returns this subclass, carrying
     * priority and duration over.
     */
    override fun copy(
        audioFileId: Int?,
        playingAudioFileId: Int?,
        seekValue: Float?,
        audioState: PlaybackState,
        audioPlayResult: AudioPlayResult?,
    ): AudioBackgroundServiceState =
        AudioBackgroundServiceStateWithExtra(priority = priority, audioFileId = audioFileId, playingAudioFileId = playingAudioFileId, seekValue = seekValue, audioState = audioState, audioPlayResult =  audioPlayResult, duration = duration)

    // Copies this state including the extra fields.
    fun copyWithExtra(
        audioFileId: Int? = this.audioFileId,
        playingAudioFileId: Int? = this.playingAudioFileId,
        seekValue: Float? = this.seekValue,
        audioState: PlaybackState = this.audioState,
        audioPlayResult: AudioPlayResult? = this.audioPlayResult,
        priority: Int = this.priority,
        duration: Int? = this.duration,
    ): AudioBackgroundServiceStateWithExtra =
        AudioBackgroundServiceStateWithExtra(priority = priority, audioFileId = audioFileId, playingAudioFileId = playingAudioFileId, seekValue = seekValue, audioState = audioState, audioPlayResult = audioPlayResult, duration = duration)
}
