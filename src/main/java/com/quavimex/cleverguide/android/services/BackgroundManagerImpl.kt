/*
 * Bridges audio and download requests to two Android services by writing the desired state into a
 * shared service context and then sending an Intent whose action names the command. Each command
 * sets state before sending its intent, so the service finds the new state when it handles the
 * action. Playback results return through a flow built from the audio context's state stream.
 * Download progress returns through a channel that keeps only one guide's URL, and guide file
 * names are built from the stored language tag, the saved voice and the guide's routes.
 */
package com.quavimex.cleverguide.android.services

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import app.archive.GuideLoader
import app.archive.PreferenceRepository
import app.download.AudioBackgroundServiceContext
import app.download.BackgroundManager
import app.download.DownloadBackgroundServiceContext
import app.download.model.DownloadState
import app.download.model.LoadEvent
import app.download.model.PlaybackState
import app.network.ServerSettings
import app.service.AdManager
import app.service.AudioPlayResult
import app.service.LocalizedStrings
import app.service.SettingsViewModel2
import app.service.VoiceRepository
import app.service2.AudioBackgroundServiceState
import app.service2.AudioBackgroundServiceStateWithExtra
import app.service2.AudioServiceState
import app.service2.DownloadBackgroundServiceState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.filter

class BackgroundManagerImpl(
    private val backgroundServiceContext: AudioBackgroundServiceContext,
    private val context: Context,
    private val adManager: AdManager,
    private val resourcesProvider: LocalizedStrings,
    private val downloadBackgroundServiceContext: DownloadBackgroundServiceContext,
    preferenceRepository: PreferenceRepository,
    private val voiceService: VoiceRepository,
    private val guideRepository: GuideLoader,
    private val appContext: SettingsViewModel2
) : BackgroundManager {
    /**
     * For each AudioBackgroundServiceState with a non-null audioPlayResult, that result is
     * forwarded and all other states are skipped; every collector of this cold flow starts its own
     * collection, and awaitClose is reached only after collecting the state stream ends.
     */
    private val audioPlayResult: Flow<AudioPlayResult> = callbackFlow {
        getBackgroundServiceContext().state.collectIndexed { _, state: AudioServiceState? ->
            if (state is AudioBackgroundServiceState) {
                if (state.audioPlayResult != null) {
                    // trySend does not suspend, so a result that does not fit the flow's buffer is
                    // dropped rather than waited on.
                    trySend(state.audioPlayResult!!)
                }
            }
        }
        awaitClose { Log.e("CLOSE", "callbackFlow was closed") }
    }

    private suspend fun playInBackground(
        audioFileId: Int,
        seekValue: Float?,
        resume: Boolean
    ): Flow<AudioPlayResult> {

        adManager.showInterstitialAudioPlayed()

        // An inactive service gets a fresh state with PlaybackState.NONE, so only the file id and
        // seek value are carried over.
        if (!backgroundServiceContext.isActive()) {
            backgroundServiceContext.setState(
                AudioBackgroundServiceState(
                    audioFileId,
                    null,
                    seekValue,
                    PlaybackState.NONE,
                    null
                )
            )
        } else {
            // An active service keeps its current state; resume true writes audioFileId into
            // duration, otherwise the old duration is kept, and a null current state makes the
            // safe call set null.
            backgroundServiceContext.setState(
                backgroundServiceContext.currentState()?.copyWithExtra(
                    audioFileId = audioFileId,
                    duration = if (resume) audioFileId else backgroundServiceContext.currentState()?.duration,
                    seekValue = seekValue
                )
            )
        }

        // The state above must already be set, because the service reads it when handling PLAY.
        sendServiceIntent(PLAY_SERVICE, BackgroundService::class.java, null)

        return audioPlayResult
    }

    /**
     * Nothing is sent while the state is null; otherwise the caller is suspended for 100 ms after
     * SKIP is sent.
     */
    override suspend fun skip() {
        backgroundServiceContext.state.value?.apply {
            sendServiceIntent(SKIP_SERVICE, BackgroundService::class.java, null)
            delay(100)
        }
    }

    override suspend fun seekTo(audioFileId: Int, seekValue: Float): Flow<AudioPlayResult> {
        // The cast throws if the current state is any other AudioServiceState type; a null state
        // passes.
        val state = backgroundServiceContext.state.value as AudioBackgroundServiceState?
        if (state != null && state.audioState == PlaybackState.PLAYING) {
            backgroundServiceContext.setState(
                state.copy(seekValue = seekValue)
            )
            // Only a PLAYING state is seeked in place; a paused or NONE state falls through to a
            // full play with resume false.
            sendServiceIntent(SEEK_SERVICE, BackgroundService::class.java, null)

            return audioPlayResult
        }

        return playInBackground(audioFileId, seekValue, false)
    }

    override suspend fun stop() {
        backgroundServiceContext.state.value?.apply {
            // STOP_PLAY is sent only while PLAYING, and the !! throws if stateFlow holds null.
            if ((backgroundServiceContext.stateFlow.value!! as AudioBackgroundServiceState).audioState == PlaybackState.PLAYING) {
                sendServiceIntent(STOP_PLAY_SERVICE, BackgroundService::class.java, null)
                delay(100)
            }
        }
    }

    override fun isGuideDownloaded(guideId: Int): Boolean {
        val downloadUrl =
            "${ServerSettings.guidesUrl}${
                getGuideFileName(
                    guideId = guideId
                )
            }"
        // The URL is built the same way as in getDownloadFileProducer, so a finished download is
        // found under the same key.
        return downloadBackgroundServiceContext.isDownloaded(url = downloadUrl)
    }

    override suspend fun stopPlayback(keepRunning: Boolean) {
        backgroundServiceContext.state.value?.apply {
            val serviceAction =
                if (backgroundServiceContext.isActive() && !keepRunning) STOP_PLAY_SERVICE else STOP_SERVICE
            sendServiceIntent(serviceAction, BackgroundService::class.java, null)
            delay(100)
        }
    }

    override fun getDownloadFileProducer(
        guideId: Int,
        langCode: String,
        downloadMap: Boolean?,
        name: String?,
        scope: CoroutineScope
    ): ReceiveChannel<DownloadState> {
        val downloadUrl =
            "${ServerSettings.guidesUrl}${
                getGuideFileName(
                    guideId = guideId
                )
            }"
        val guideName = resourcesProvider.getLocalizedString(R.string.app_loading) + " " + name
        // A new download starts only when none is running; otherwise the returned channel just
        // watches state for this URL.
        if (!downloadBackgroundServiceContext.isDownloading()) {
            val map = mutableMapOf(
                "url" to downloadUrl,
                "name" to guideName
            )
            // The flag is passed as the text "true" or "false" and only when it is non-null.
            downloadMap?.let { map["downloadMap"] = downloadMap.toString() }
            // Progress starts at 0 and the state is set before DOWNLOAD is sent.
            downloadBackgroundServiceContext.setState(
                DownloadBackgroundServiceState(
                    downloadUrl,
                    LoadEvent.Data,
                    null,
                    0.0F,
                    downloadMap ?: false
                )
            )
            sendServiceIntent(DOWNLOAD_SERVICE, BackgroundDownloadService::class.java, map)
        }

        return scope.produce {
            downloadBackgroundServiceContext.state.filter { it != null }.collect {
                // States for other URLs are ignored, so several producers can watch one shared
                // state.
                if (it?.url == downloadUrl) {
                    // Status ordinal 3 reports a failed download, ordinal 4 a finished one
                    when (it.status.ordinal) {
                        3 -> send(
                            DownloadState.Failed(
                                it.exception!!
                            )
                        )

                        4 -> send(
                            DownloadState.Done
                        )

                        else -> send(
                            DownloadState.Progress(it.progress)
                        )
                    }
                }
            }
            // The close handler is registered only after collection of the state stream ends.
            channel.invokeOnClose { println("Closed") }
        }
    }

    override suspend fun startTour(guideId: Int) {
        // In the background the tour is not started, and no playback is stopped.
        if (!appContext.foreground.value) {
            return
        }
        // Playback is stopped with keepRunning false before the tour state replaces the current
        // one.
        stopPlayback(keepRunning = false)

        backgroundServiceContext.setState(
            AudioBackgroundServiceStateWithExtra(
                guideId,
                PlaybackState.NONE,
                null,
                null,
                null,
                null,
                null
            )
        )
        // INIT follows the new state, which holds the guide id and PlaybackState.NONE.
        sendServiceIntent(INIT_SERVICE, BackgroundService::class.java, null)
    }

    override fun release() {
        // copyWithExtra with no arguments rewrites the current state with its defaults before OUT
        // is sent.
        backgroundServiceContext.setState(backgroundServiceContext.currentState()?.copyWithExtra())
        sendServiceIntent(OUT_SERVICE, BackgroundService::class.java, null)
    }

    override suspend fun forcePlay(audioFileId: Int) {
        adManager.showInterstitialAudioPlayed()

        // The Play result is stored in the state, so audioPlayResult collectors can receive it; a
        // null current state sets null.
        backgroundServiceContext.setState(
            backgroundServiceContext.currentState()?.copyWithExtra(
                audioFileId = audioFileId,
                audioPlayResult = AudioPlayResult.Play(audioFileId = audioFileId),
                duration = backgroundServiceContext.currentState()?.duration
            )
        )
        sendServiceIntent(FORCE_PLAY_SERVICE, BackgroundService::class.java, null)
    }

    override suspend fun stopTour() {
        // keepRunning true always sends STOP, and the state is cleared afterwards.
        stopPlayback(keepRunning = true)
        backgroundServiceContext.setState(null)
    }

    override fun getGuideFileName(guideId: Int): String {
        // The route variant is chosen only for ids found among the current guide's route ids, and
        // 4020 skips that lookup.
        val mapVariant = if (guideId != 4020) {
            val guide = guideRepository.requireGuide()
            if (guide.routes.map { route -> route.id }.contains(guideId)) {
                "%s.r.v2.zip"
            } else {
                "%s.v2.zip"
            }
        } else {
            "%s.v2.zip"
        }
        val guideFileName =
            "$guideId.${appContext.getStoredLanguageTag()}.${voiceService.getSavedVoiceId()}"
        // Example: guide 12, tag en, saved voice 3 that is not default and 12 a route gives
        // 12.en.3.r.v2.zip; saved voice 0 gives 12.en.r.v2.zip.
        return String.format(
            mapVariant,
            if (voiceService.getSavedVoiceId() == 0 ||
                voiceService.getSelectedVoice()?.isDefault() == true
            ) "$guideId.${appContext.getStoredLanguageTag()}" else guideFileName
        )
    }

    /**
     * audioPlayResult reads its state stream through this accessor.
     */
    fun getBackgroundServiceContext(): AudioBackgroundServiceContext {
        return backgroundServiceContext
    }

    override fun pause() {
        // PAUSE changes no state and is sent without delay.
        sendServiceIntent(PAUSE_SERVICE, BackgroundService::class.java, null)
    }

    /**
     * playAudio passes resume false, while startAudio passes resume true, which only changes how
     * duration is copied in an active service.
     */
    override suspend fun playAudio(audioFileId: Int): Flow<AudioPlayResult> {
        return playInBackground(audioFileId, null, false)
    }

    override suspend fun startAudio(audioFileId: Int): Flow<AudioPlayResult> {
        return playInBackground(audioFileId, null, true)
    }

    /**
     * Every extra is written as a String extra under its map key.
     */
    private fun sendServiceIntent(action: String, serviceClass: Class<*>, extras: Map<String, String>?) {
        val intent = Intent(context, serviceClass)
        intent.action = action
        if (extras != null) {
            for ((key, value) in extras) {
                intent.putExtra(key, value)
            }
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 the service is started as a foreground service, which Android requires
            // to call startForeground soon after starting.
            ContextCompat.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * These action strings must match what the receiving services handle; DOWNLOAD is private and
     * goes only to BackgroundDownloadService.
     */
    companion object {
        const val PLAY_SERVICE = "com.quavimex.cleverguide.strelna.action.PLAY"
        const val FORCE_PLAY_SERVICE = "com.quavimex.cleverguide.strelna.action.FORCE_PLAY"
        const val INIT_SERVICE = "com.quavimex.cleverguide.strelna.action.INIT"
        const val OUT_SERVICE = "com.quavimex.cleverguide.strelna.action.OUT"
        const val PAUSE_SERVICE = "com.quavimex.cleverguide.strelna.action.PAUSE"
        const val STOP_SERVICE = "com.quavimex.cleverguide.strelna.action.STOP"
        const val STOP_PLAY_SERVICE = "com.quavimex.cleverguide.strelna.action.STOP_PLAY"
        const val SEEK_SERVICE = "com.quavimex.cleverguide.strelna.action.SEEK"
        const val SKIP_SERVICE = "com.quavimex.cleverguide.strelna.action.SKIP"

        private const val DOWNLOAD_SERVICE = "com.quavimex.cleverguide.test.action.Download"
    }
}
