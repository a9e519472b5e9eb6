/*
 * Drives background audio playback from service intent actions. initiate maps the pause, play,
 * replay and seek actions onto the MediaPlayerControl and commits updated
 * AudioBackgroundServiceState copies through the shared context. The isPaused flag records three
 * states: stopped (null), paused (true) or running (false). It picks the notification commands and
 * makes playAudioFile resume instead of reload. startPlayback launches a coroutine that collects
 * the player's results into PlaybackStateCollector, which commits each result to state and calls
 * onPlaybackEnded on Ended; by default that aborts.
 */
package com.quavimex.cleverguide.android.services

import android.app.Service.START_NOT_STICKY
import android.app.Service.START_STICKY
import app.download.AudioBackgroundServiceContext
import app.download.BackgroundManager
import background.PlaybackManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.download.model.PlaybackCommand
import app.download.model.PlaybackState
import app.archive.GuideLoader
import app.service.AnalyticsService
import app.service.AudioPlayResult
import app.service.MediaPlayerControl
import app.service2.AudioBackgroundServiceState

open class AudioBackgroundServiceManager(
    private val onCompleted: () -> Unit,
    private val onError: () -> Unit,
    private val backgroundServiceContext: AudioBackgroundServiceContext,
    private val audioPlayer: MediaPlayerControl,
    private val backgroundManager: BackgroundManager,
    private val guideRepository: GuideLoader,
    private val analytics: AnalyticsService
) : PlaybackManager {

    /**
     * null after creation, abort or resetPaused; true after PAUSE; false once startPlayback runs.
     */
    private var isPaused: Boolean? = null

    override fun initiate(action: String): Int {
        // If reading the current state throws, the service is stopped through onError and Android
        // is asked not to restart it.
        try {
            getAudioState()
        } catch (e: Exception) {
            onError()
            return START_NOT_STICKY
        }

        when (action) {
            "com.quavimex.cleverguide.strelna.action.PAUSE" -> {
                if (audioPlayer.isPlaying()) {
                    audioPlayer.pause()
                }

                // Position as a fraction of duration, e.g. 30000 of 120000 ms gives 0.25;
                // startPlayback later seeks back to it on resume.
                val seekValue =
                    audioPlayer.getCurrentPosition().toFloat() / audioPlayer.getDuration()
                backgroundServiceContext.commitState(
                    getAudioState()?.copy(
                        seekValue = seekValue,
                        audioState = PlaybackState.PAUSED,
                        audioPlayResult = AudioPlayResult.Paused(getAudioState()?.audioFileId!!)
                    )
                )
                // Makes the next PLAY resume without reloading, and switches the notification to
                // PLAY and STOP.
                isPaused = true
            }

            "com.quavimex.cleverguide.strelna.action.PLAY" -> {
                if (getAudioState()?.audioFileId != null) {
                    playAudioFile(getAudioState()?.audioFileId!!)
                }
            }

            "com.quavimex.cleverguide.strelna.action.REPLAY" -> {
                // Runs on a coroutine, so initiate goes on to onCompleted without waiting for
                // playback to start.
                GlobalScope.launch {
                    if (getAudioState()?.audioFileId != null) {
                        playAudioFile(getAudioState()?.audioFileId!!)
                    }
                }
            }

            "com.quavimex.cleverguide.strelna.action.SEEK" -> {
                if (getAudioState()?.seekValue != null) {
                    audioPlayer.seekToFraction(getAudioState()?.seekValue!!)
                }
            }

            else -> {
                // Any other action, including the empty one sent for an intent with no action,
                // stops the player and clears state; onCompleted is skipped.
                abort()
                return START_STICKY
            }
        }

        // After each handled action the completion callback runs; in BackgroundService that
        // rebuilds the foreground notification.
        onCompleted()
        return START_STICKY
    }

    open fun playAudioFile(audioFileId: Int) {
        try {
            if (isPaused == true) {
                startPlayback()
                return
            }

            if (audioPlayer.isPlaying()) {
                return
            }

            // The file is loaded only when it differs from the one already loaded. Both ids are
            // committed so the next call skips loading.
            if (getAudioState()?.playingAudioFileId != audioFileId) {
                audioPlayer.loadAudio(audioFileId)
                backgroundServiceContext.commitState(
                    getAudioState()?.copy(
                        audioFileId = audioFileId,
                        playingAudioFileId = audioFileId
                    )
                )
            }
            startPlayback()
        } catch (e: Exception) {
            // On failure the error names the place with this audio id, or else the route whose id
            // equals it, or null if neither matches.
            val guide = guideRepository.requireGuide()
            val search = guide.places.find { it.audioFileId == audioFileId }

            val guideName = search?.name ?: guide.routes.find { it.id == audioFileId }?.name

            var errorMessage = "Play in background error. AudioFileId: "
            errorMessage += "$audioFileId. Name: ${guideName}"
            analytics.reportError(errorMessage, e)
        }
    }

    /**
     * Runs an intent's action; BackgroundService sends each one here. A subclass handles its own
     * actions and passes the others on (to initiate, this manager's own).
     */
    open fun handleAction(action: String): Int = initiate(action)

    /** The notification's buttons; a subclass shows its own. */
    open fun getActions(): ArrayList<PlaybackCommand> = getNotificationCommands()

    /**
     * Paused shows PLAY and STOP, playing shows PAUSE and STOP, and stopped shows only STOP.
     */
    override fun getNotificationCommands(): ArrayList<PlaybackCommand> =
        when (isPaused) {
            true -> arrayListOf(PlaybackCommand.PLAY, PlaybackCommand.STOP)
            false -> arrayListOf(PlaybackCommand.PAUSE, PlaybackCommand.STOP)
            else -> arrayListOf(PlaybackCommand.STOP)
        }

    /**
     * Example: if the current audio id matches no place and equals the guide's own audio id, the
     * guide name is returned; a non-matching id with no route gives "".
     */
    override fun getName(): String {
        val guide = guideRepository.requireGuide()

        val place = guide.places.firstOrNull { it.audioFileId == getAudioState()?.audioFileId }

        if (place != null) {
            return place.name
        }

        if (guide.audioFileId != getAudioState()?.audioFileId) {
            val route = guide.routes.firstOrNull { it.id == getAudioState()?.audioFileId }
            return route?.name ?: ""
        }

        return guide.name
    }

    protected fun getPaused() = isPaused

    fun getOnCompleted() = onCompleted

    fun getOnError() = onError

    fun getAudioPlayer() = audioPlayer

    fun getBackgroundServiceContext() = backgroundServiceContext

    fun getGuideRepository() = guideRepository

    fun getAnalyticsService() = analytics

    /**
     * Lets a subclass return the manager to the stopped state without stopping the player.
     */
    protected fun resetPaused() {
        isPaused = null
    }

    /**
     * A subclass can override this to continue after a file ends instead of stopping.
     */
    open fun onPlaybackEnded() {
        abort()
    }

    /**
     * Seeks to the stored fraction, marks state PLAYING and clears the paused flag before starting
     * collection.
     */
    private fun startPlayback() {
        if (getAudioState()?.seekValue != null) {
            audioPlayer.seekToFraction(getAudioState()?.seekValue!!)
        }

        backgroundServiceContext.commitState(
            getAudioState()?.copy(
                audioState = PlaybackState.PLAYING
            )
        )
        isPaused = false

        GlobalScope.launch { startPlaying() }
    }

    /**
     * as? yields null for a null or other-typed state, and every copy built from it then commits
     * null.
     */
    private fun getAudioState(): AudioBackgroundServiceState? {
        return backgroundServiceContext.state.value as? AudioBackgroundServiceState
    }

    /**
     * Leaves nothing playing: the flag is reset, the player stops, the error callback runs and
     * state is cleared.
     */
    open fun abort() {
        isPaused = null
        audioPlayer.stop()
        onError()

        backgroundServiceContext.commitState(null)
    }

    /**
     * Requires a non-null audioState. It keeps the state but clears playingAudioFileId, so the
     * next playAudioFile reloads the file.
     */
    open fun clearPlayback() {
        audioPlayer.stop()

        val audioState = backgroundServiceContext.audioState.value!!

        backgroundServiceContext.commitState(
            audioState.copy(playingAudioFileId = null, audioState = PlaybackState.NONE)
        )
    }

    private suspend fun startPlaying() {
        audioPlayer.play().collect(PlaybackStateCollector(this))
    }

    private inner class PlaybackStateCollector(
        private val manager: AudioBackgroundServiceManager
    ) : FlowCollector<AudioPlayResult> {

        // Number of results received so far; fails once it overflows
        private var index = 0

        override suspend fun emit(value: AudioPlayResult) {
            // Post-increment compares the old value, which turns negative only after passing
            // Int.MAX_VALUE.
            if (index++ < 0) {
                throw ArithmeticException("Index overflow has happened")
            }

            // Each result is written onto a copy of the current state, so observers see the latest
            // one.
            manager.getBackgroundServiceContext()
                .commitState(manager.getAudioState()?.copy(audioPlayResult = value))

            if (value is AudioPlayResult.Ended) {
                manager.onPlaybackEnded()
            }
        }
    }
}
