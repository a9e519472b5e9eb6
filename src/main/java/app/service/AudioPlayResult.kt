/*
 * Serializable sealed set of audio playback states (in progress, paused, playing, ended), each
 * naming the audio file by audioFileId.
 */
package app.service

import kotlinx.serialization.Serializable

@Serializable
sealed class AudioPlayResult(val audioId: Int) {
    @Serializable
    data class InProgress(val progress: Float, val audioFileId: Int) : AudioPlayResult(0)

    @Serializable
    data class Paused(val audioFileId: Int) : AudioPlayResult(0)

    @Serializable
    data class Play(val audioFileId: Int) : AudioPlayResult(0)

    @Serializable
    data class Ended(val audioFileId: Int) : AudioPlayResult(0)
}
