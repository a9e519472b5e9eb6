/*
 * Runs when the player finishes a track: it removes the progress ticker from the main handler,
 * then sends Ended with the position captured in play(), and leaves the channel open.
 */
package app.service

import android.media.MediaPlayer
import kotlinx.coroutines.channels.ProducerScope

internal class AudioCompletionListener(
    val audioPlayer: SimpleAudioPlayer,
    val continuation: ProducerScope<AudioPlayResult>,
    val position: Int?
) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        audioPlayer.handler.removeCallbacks(audioPlayer.progressRunnable!!)
        // Throws if play() started before any loadAudio set currentIndex.
        continuation.trySend(AudioPlayResult.Ended(position!!))
    }
}
