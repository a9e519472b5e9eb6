package app.download

import app.download.model.DownloadState
import app.service.AudioPlayResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow

/**
 * Starts and drives the two background services with intents: audio playback and guided tours
 * (BackgroundService) and guide downloads (BackgroundDownloadService). Implemented by
 * com.quavimex.cleverguide.android.services.BackgroundManagerImpl.
 *
 * The default methods are the other names the callers use for the same calls.
 */
interface BackgroundManager {
    /** Plays this audio; in a running tour the tour keeps its place to play. */
    suspend fun playAudio(audioFileId: Int): Flow<AudioPlayResult>

    /** Plays this audio; in a running tour it becomes the place to play. */
    suspend fun startAudio(audioFileId: Int): Flow<AudioPlayResult>

    /** Plays this audio at once, after the interstitial check. */
    suspend fun forcePlay(audioFileId: Int)

    /** Seeks the playing audio to a fraction, or starts this audio there. */
    suspend fun seekTo(audioFileId: Int, seekValue: Float): Flow<AudioPlayResult>

    fun pause()

    suspend fun skip()

    /** Stops the playing audio. */
    suspend fun stop()

    /** Stops the service's playback; keepRunning keeps the service itself (STOP instead of STOP_PLAY). */
    suspend fun stopPlayback(keepRunning: Boolean)

    /** Starts a guided tour of this route. */
    suspend fun startTour(guideId: Int)

    /** Stops the tour and clears its state. */
    suspend fun stopTour()

    /** Lets the service go (the app leaves). */
    fun release()

    /** The archive name of a guide or route, e.g. "12.en.r.v2.zip". */
    fun getGuideFileName(guideId: Int): String

    /** Whether this guide's or route's archive is downloading now. */
    fun isGuideDownloaded(guideId: Int): Boolean

    /**
     * Starts downloading a guide or route (unless a download runs) and returns its progress:
     * Progress, then Done or Failed.
     */
    fun getDownloadFileProducer(
        guideId: Int,
        langCode: String,
        downloadMap: Boolean?,
        name: String?,
        scope: CoroutineScope
    ): ReceiveChannel<DownloadState>

    // The other names the callers use for the same calls.

    suspend fun play(audioFileId: Int): Flow<AudioPlayResult> = playAudio(audioFileId)

    suspend fun resume(audioFileId: Int): Flow<AudioPlayResult> = startAudio(audioFileId)

    suspend fun startPlayback(audioFileId: Int): Flow<AudioPlayResult> = playAudio(audioFileId)

    suspend fun startPlaybackForeground(audioFileId: Int): Flow<AudioPlayResult> = startAudio(audioFileId)

    suspend fun stopAudio() = stop()

    suspend fun stop(keepRunning: Boolean) = stopPlayback(keepRunning)

    suspend fun ensureServiceStarted(keepRunning: Boolean) = stopPlayback(keepRunning)

    suspend fun update(keepRunning: Boolean) = stopPlayback(keepRunning)

    suspend fun awaitStop() = stopTour()

    fun getFilePath(guideId: Int): String = getGuideFileName(guideId)

    fun isDownloadActive(guideId: Int): Boolean = isGuideDownloaded(guideId)

    fun startDownload(
        guideId: Int,
        langCode: String,
        downloadMap: Boolean?,
        name: String?,
        scope: CoroutineScope
    ): ReceiveChannel<DownloadState> = getDownloadFileProducer(guideId, langCode, downloadMap, name, scope)
}
