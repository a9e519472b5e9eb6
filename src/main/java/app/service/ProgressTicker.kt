/*
 * Sends playback progress as a fraction of the duration, then reposts itself on the player's
 * handler every updateIntervalMs until removeCallbacks stops it.
 */
package app.service

import kotlinx.coroutines.channels.ProducerScope
import kotlin.math.roundToInt

internal class ProgressTicker(
    val audioPlayer: SimpleAudioPlayer,
    val continuation: ProducerScope<AudioPlayResult>,
    val position: Int?
) : Runnable {
    override fun run() {
        val progress =
            audioPlayer.mediaPlayer.currentPosition.toFloat() / audioPlayer.mediaPlayer.duration

        // When duration and position are both zero, 0f / 0 gives NaN; that tick reports an error
        // instead of progress.
        if (progress.isNaN()) {

            audioPlayer.analyticsService.reportError(
                "Audio ${audioPlayer.currentIndex} duration is NaN",
                Exception("Audio duration is NaN")
            )
        } else {

            // Keeps five decimals: 0.1234567 rounds to 12346 here and is sent as 0.12346.
            val int = (progress * 100000.0f).roundToInt()
            continuation.trySend(AudioPlayResult.InProgress(int / 100000.0f, position!!))
        }


        audioPlayer.handler.postDelayed(audioPlayer.progressRunnable!!, audioPlayer.updateIntervalMs)
    }
}
