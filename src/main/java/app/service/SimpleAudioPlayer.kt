/*
 * Plays one page's mp3 at a time through a single MediaPlayer and reports progress as a Flow.
 * loadAudio must come before play(), because the player needs a data source and prepare() first.
 * play() hands the flow's channel to an AudioCompletionListener and a ProgressTicker, both driven
 * by the main-looper handler, and pause() or completion removes the ticker.
 */
package app.service

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.math.ceil

class SimpleAudioPlayer constructor(
    private val fileSource: FileStorageManager,
    internal val analyticsService: AnalyticsService
) : MediaPlayerControl {
    internal var progressRunnable: Runnable? = null
    internal var currentIndex: Int? = null
    internal val mediaPlayer = MediaPlayer().apply {
        setOnCompletionListener(PlaybackCompletionListener())
    }
    /**
     * At 200 ms, progress is sent about five times a second.
     */
    internal var updateIntervalMs = 200L
    internal var handler = Handler(Looper.getMainLooper())

    override fun loadAudio(index: Int) {
        currentIndex = index

        // Calling reset before setDataSource, and prepare before start or seek, follows
        // MediaPlayer's state order; prepare() is synchronous and blocks the calling thread.
        val audioPath = fileSource.getPagePath(index) + ".mp3"
        mediaPlayer.apply {
            reset()
            setDataSource(audioPath)
            prepare()
        }
    }

    override fun seekToFraction(value: Float) {
        val seekPos: Float = (duration.toFloat() * value)
        val pos2: Double = ceil(seekPos.toDouble())
        // Adds 500 ms when the result still fits: with duration 10000, value 0.5 seeks to 5500,
        // while value 0.98 gives 10300, which exceeds the duration, so 9800 is used.
        val value: Float = if (pos2 + 500 <= duration) pos2.toFloat() + 500 else seekPos
        mediaPlayer.seekTo(value.toInt())
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    override fun getCurrentPosition(): Int =
        mediaPlayer.currentPosition
    override fun getDuration(): Int =
        mediaPlayer.duration

    override fun pause() {
        mediaPlayer.setOnCompletionListener(null)
        progressRunnable?.let { handler.removeCallbacks(it) }
        mediaPlayer.pause()
    }

    override fun play(): Flow<AudioPlayResult> = callbackFlow {
        // Calling play() while already playing restarts the track through stop(), which rewinds
        // with seekToFraction(0.0f).
        if (mediaPlayer.isPlaying) {
            stop()
        }

        // Captured now so later loadAudio calls don't change the position this flow reports.
        val position = currentIndex

        mediaPlayer.apply {
            setOnCompletionListener(
                AudioCompletionListener(this@SimpleAudioPlayer, this@callbackFlow, position)
            )
        }

        progressRunnable = ProgressTicker(this@SimpleAudioPlayer, this@callbackFlow, position)

        mediaPlayer.start()
        // A delay of 0 queues the first tick for the next main-looper pass after start().
        handler.postDelayed(progressRunnable!!, 0)

        awaitClose {
            Log.e("CLOSE", "callbackFlow was closed")
        }
    }

    override fun stop() {
        // pause() runs first so the listeners are detached before stopping. Prepared again, the
        // player can seek and start after the stop.
        pause()
        mediaPlayer.stop()
        mediaPlayer.prepare()
        seekToFraction(0.0f)
    }

    // Replaced in play() by an AudioCompletionListener.
    class PlaybackCompletionListener : MediaPlayer.OnCompletionListener {
        override fun onCompletion(mp: MediaPlayer?) {
        }
    }

}
