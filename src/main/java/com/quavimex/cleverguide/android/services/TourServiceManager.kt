/*
 * Runs a guided tour inside the audio background service, turning intent action strings into
 * playback of place audio. handleAction reads the tour state from the shared service context,
 * takes a place id from its duration or audioFileId field, and passes it to playAudioFile.
 * playAudioFile either queues the id in pendingPlaces or lets the base class play it. When a clip
 * ends, and on SKIP, skip plays the head of that queue. The route is looked up once from the guide
 * by the state's priority and then cached; location listening starts on INIT or an empty action
 * and stops on abort.
 */
package com.quavimex.cleverguide.android.services

import android.app.Service.START_NOT_STICKY
import android.app.Service.START_STICKY
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.archive.GuideLoader
import app.download.AudioBackgroundServiceContext
import app.download.BackgroundManager
import app.download.model.PlaybackCommand
import app.download.model.PlaybackState
import app.service.AnalyticsService
import app.service.AudioPlayResult
import app.service.LocalizedStrings
import app.service.LocationService
import app.service.MediaPlayerControl
import app.service2.AudioBackgroundServiceStateWithExtra
import com.quavimex.common.entity.Route
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import logging.Logger2

class TourServiceManager(
    onCompleted: () -> Unit,
    onFailure: () -> Unit,
    backgroundServiceContext: AudioBackgroundServiceContext,
    mediaPlayer: MediaPlayerControl,
    guideRepository: GuideLoader,
    private val resources: LocalizedStrings,
    private val locationService: LocationService,
    backgroundManager: BackgroundManager,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleScope: CoroutineScope,
    analyticsService: AnalyticsService,
) : AudioBackgroundServiceManager(
    onCompleted,
    onFailure,
    backgroundServiceContext,
    mediaPlayer,
    backgroundManager,
    guideRepository,
    analyticsService
) {
    /**
     * Filled by getRoute on its first call and never reset here, so a later change of the state's
     * priority does not select another route.
     */
    private var route: Route? = null
    /**
     * Ids already started through PLAY. Nothing here clears it, so a second PLAY for the same id
     * is ignored for the life of this manager.
     */
    private val playedPlaces: ArrayList<Int> = ArrayList()
    /**
     * FIFO queue of audio file ids waiting for the current clip to end; skip always takes index 0.
     */
    private val pendingPlaces: ArrayList<Int> = ArrayList()

    // The base's state and collaborators, through its accessors (under other JVM names than theirs).
    private val isPaused: Boolean? get() = getPaused()
    @get:JvmName("baseAudioPlayer")
    private val audioPlayer: MediaPlayerControl get() = getAudioPlayer()
    @get:JvmName("baseGuideRepository")
    private val guideRepository: GuideLoader get() = getGuideRepository()
    @get:JvmName("baseServiceContext")
    private val backgroundServiceContext: AudioBackgroundServiceContext get() = getBackgroundServiceContext()
    @get:JvmName("baseOnCompleted")
    private val onCompleted: () -> Unit get() = getOnCompleted()
    @get:JvmName("baseOnError")
    private val onError: () -> Unit get() = getOnError()

    override fun handleAction(action: String): Int {
        // Reading the state first means a failing read ends the call with onError and
        // START_NOT_STICKY, before any logging or dispatch.
        try {
            getTourState()
        } catch (_: Exception) {
            onError()
            return START_NOT_STICKY
        }
        Log.d("TourServiceManager", "Action calling: $action")
        YandexMetrica.reportEvent("Tour Background Service: Action calling: $action")

        when (action) {
            "com.quavimex.cleverguide.strelna.action.STOP_PLAY" -> {
                Log.d("TourServiceManager", "Stop audio calling")
                super.clearPlayback()
                resetPaused()
            }

            "com.quavimex.cleverguide.strelna.action.INIT" -> {
                locationService.startListening(lifecycleOwner.lifecycle, lifecycleScope)
            }

            "com.quavimex.cleverguide.strelna.action.PLAY" -> {
                // Here the state's duration field carries the place id. For example, duration 7
                // not yet in playedPlaces is recorded and played, and a later PLAY for 7 does
                // nothing.
                if (getTourState()?.duration != null &&
                    !playedPlaces.contains(getTourState()?.duration)
                ) {
                    playedPlaces.add(getTourState()?.duration!!)
                    playAudioFile(getTourState()?.duration!!)
                }
            }

            "com.quavimex.cleverguide.strelna.action.REPLAY" -> {
                // Replays only when the id in duration differs from audioFileId, so the clip
                // already named by audioFileId is not restarted.
                if (getTourState()?.duration != getTourState()?.audioFileId) {
                    if (getTourState()?.duration != null) {
                        playAudioFile(getTourState()?.duration!!)
                    }
                }
            }

            "com.quavimex.cleverguide.strelna.action.FORCE_PLAY" -> {
                if (getTourState()?.audioFileId != null) {
                    playAudioFile(getTourState()?.audioFileId!!)
                }
            }

            "com.quavimex.cleverguide.strelna.action.SKIP" -> {
                skip(false)
            }

            "com.quavimex.cleverguide.strelna.action.OUT" -> Unit

            "" -> {
                locationService.startListening(lifecycleOwner.lifecycle, lifecycleScope)
            }


            else -> return super.handleAction(action)
        }

        Log.d("TourServiceManager", "Action called: $action")
        YandexMetrica.reportEvent("Tour Background Service: Action called: $action")
        // Every action handled here, OUT included, ends with onCompleted and START_STICKY.
        onCompleted()
        return START_STICKY
    }

    override fun playAudioFile(i: Int) {
        Logger2.setTag("TourServiceManager").d("Play calling")
        val guide = guideRepository.requireGuide()
        val places = guide.places.filter { getRoute().placeIds.contains(it.id) }
            .filter { it.audioFileId != null }
        val place = places.firstOrNull { it.audioFileId == i }
        // Queueing applies when the base has a paused flag and the playing id is missing or
        // differs from i. Example: id 5 is playing and PLAY arrives for 7, whose place is on the
        // route. Id 7 joins pendingPlaces and, because the player is busy, the call returns. When
        // 5 ends, skip pops 7 and plays it. If the player is idle, playback goes ahead at once.
        if (isPaused != null && (getTourState()?.playingAudioFileId == null || getTourState()?.playingAudioFileId != i)) {
            if (place != null) {
                pendingPlaces.add(place.audioFileId!!)
                if (audioPlayer.isPlaying()) {
                    return
                }
            }
        }
        super.playAudioFile(i)
    }

    override fun onPlaybackEnded() {
        // Marks the playing id as 0 before deciding whether the tour continues.
        backgroundServiceContext.updateState(getTourState()?.copy(playingAudioFileId = 0))
        // An active tour moves on to the next queued place. Otherwise the service is torn down
        // through abort, which also stops location updates.
        if (backgroundServiceContext.isTourActive()) {
            backgroundServiceContext.updateState(getTourState()?.copy(audioState = PlaybackState.NONE))
            skip(true)
            onCompleted()
        } else {
            abort()
        }
    }

    private fun skip(fromPlaybackEnd: Boolean) {
        Log.d("TourServiceManager", "Skip calling")
        // A user skip stops the current clip and records it as Ended for audioFileId. At playback
        // end the clip has already stopped, so this part is left out.
        if (!fromPlaybackEnd) {
            Log.d("TourServiceManager", "Stop audio calling")
            super.clearPlayback()
            resetPaused()
            val tourState = getTourState()
            if (tourState?.audioFileId != null) backgroundServiceContext.updateState(
                getTourState()?.copy(
                    audioPlayResult = AudioPlayResult.Ended(getTourState()!!.audioFileId!!)))
        }
        resetPaused()

        // Only the head of the queue is played; the rest wait for the next end or skip. The seek
        // value is cleared so none carries over from the previous clip.
        if (pendingPlaces.any()) {
            val placeId = pendingPlaces[0]
            pendingPlaces.removeAt(0)
            backgroundServiceContext.updateState(getTourState()?.copy(seekValue = null))
            playAudioFile(placeId)
        }
        if (getTourState()?.duration != null) {
            backgroundServiceContext.updateState(getTourState()?.copy(seekValue = null))
        }
    }

    /**
     * Null when the context holds no state or a state of another type. Callers read it again on
     * each use, so they see changes made through updateState.
     */
    private fun getTourState(): AudioBackgroundServiceStateWithExtra? =
        backgroundServiceContext.state.value as? AudioBackgroundServiceStateWithExtra

    override fun getActions(): ArrayList<PlaybackCommand> {
        val playbackActions: ArrayList<PlaybackCommand> = arrayListOf()
        // PLAY or PAUSE and SKIP are offered only while the base reports a paused flag. True
        // offers PLAY to resume, and false offers PAUSE. STOP is always present.
        if (isPaused != null) {
            val command = if (isPaused == true) {
                PlaybackCommand.PLAY
            } else {
                PlaybackCommand.PAUSE
            }
            playbackActions.add(command)
            playbackActions.add(PlaybackCommand.SKIP)
        }
        playbackActions.add(PlaybackCommand.STOP)
        return playbackActions
    }

    override fun getName(): String {
        // With no audio state and no paused flag, the title is a localized prefix followed by the
        // route name.
        if (getTourState()?.audioState == PlaybackState.NONE && isPaused == null) {
            return resources.get(2131821021) + " " + getRoute().name
        }
        return super.getName()
    }


    override fun abort() {
        Logger2.setTag("TourServiceManager").d("Stopping foreground")
        // Location updates are stopped before the base tears down.
        locationService.stopListening()
        super.abort()
    }

    fun getRoute(): Route {
        if (route == null) {
            // first throws NoSuchElementException when no route id equals the state's priority,
            // which also happens when there is no state.
            route = guideRepository.requireGuide().routes.first { it.id == getTourState()?.priority }
        }
        return requireNotNull(route) { "Route is empty but it should not be possible" }
    }
}
