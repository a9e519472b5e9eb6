/*
 * Keeps a Compose audio player's position and play/pause state in step with a background audio
 * service, for the single audio id the screen has selected. Service emissions pass through
 * processAudio, which resets the state when the service reports other audio or none. Values
 * written to playbackFraction are copied into positionFraction, and state merges the position and
 * the playing flag into a PlaybackState for the UI. selectAudio should run first, because
 * currentAudioId starts at 0 and emissions for any other id only reset the player.
 */
package com.quavimex.common.compose.components.audioplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.GuideLoader
import app.download.AudioBackgroundServiceContext
import app.download.BackgroundManager
import app.player.PlaybackState
import app.service.AnalyticsService
import app.service.AudioPlayResult
import app.service.FileStorageManager
import app.service2.AudioBackgroundServiceState
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AudioPlayerViewModel(
    val backgroundServiceContext: AudioBackgroundServiceContext,
    val backgroundManager: BackgroundManager,
    fileStorageManager: FileStorageManager,
    private val analyticsService: AnalyticsService,
    private val guideRepository: GuideLoader,
) : ViewModel() {

    /**
     * The position the UI sees. processAudio, positionChanged and the playbackFraction collector
     * all write to it.
     */
    private val positionFraction = MutableStateFlow(0f)
    /**
     * Only selectAudio writes here, and collectAudioData forwards each value to positionFraction.
     */
    private val playbackFraction = MutableStateFlow(0f)
    private val isPlaying = MutableStateFlow(false)

    /**
     * Remains 0 until selectAudio sets it, so processAudio resets every emission that arrives
     * before then.
     */
    private var currentAudioId: MutableState<Int> = mutableStateOf(0)

    /**
     * Five seconds after the last subscriber leaves, the combine stops. The two source flows keep
     * their values, because the init collectors go on updating them.
     */
    val state = combine(positionFraction, isPlaying) { position, isPlaying ->
        PlaybackState(
            positionFraction = position,
            isPlaying = isPlaying,
        )
    }.stateIn(
        scope = viewModelScope,
        initialValue = PlaybackState.initial(),
        started = SharingStarted.WhileSubscribed(5000),
    )

    init {
        collectAudioData()
        collectServiceData()
    }

    private fun collectAudioData() {
        viewModelScope.launch {
            playbackFraction.asStateFlow().collect { fraction ->
                positionFraction.value = fraction
            }
        }
    }

    private fun collectServiceData() {
        viewModelScope.launch {
            backgroundServiceContext.audioState().collectIndexed { index: Int, value: AudioBackgroundServiceState? ->
                processAudio(index, value)
            }
        }
    }

    // id receives the emission index from collectIndexed and is not used
    private fun processAudio(id: Int, audioState: AudioBackgroundServiceState?) {
        // For example, if id 7 is selected and the service reports 9, the UI shows position 0 and
        // paused.
        if (audioState == null || currentAudioId.value != audioState.getAudioFileId()) {
            isPlaying.value = false
            positionFraction.value = 0f
            return
        }
        // Any other result leaves both flags as they are.
        when (val playResult = audioState.getAudioPlayResult()) {
            is AudioPlayResult.InProgress -> {
                positionFraction.value = playResult.progress
                // Playing, also when resumed from the notification.
                isPlaying.value = true
            }

            // Paused, also from the notification.
            is AudioPlayResult.Paused -> isPlaying.value = false

            is AudioPlayResult.Ended -> {
                positionFraction.value = 0f
                isPlaying.value = false
            }

            else -> {}
        }
    }

    /**
     * Toggles based on the local isPlaying flag, not on the service. The flag is flipped before
     * the pause or start call is made.
     */
    suspend fun play(id: Int) {
        val serviceState = backgroundServiceContext.serviceState().value
        // The service is restarted only when it already holds a different audio id. With no
        // service state, this step is skipped.
        if (serviceState != null && serviceState.getAudioFileId() != id) {
            backgroundManager.ensureServiceStarted(false)
        }
        val localCurrent = isPlaying.value
        isPlaying.value = !isPlaying.value
        if (localCurrent) {
            backgroundManager.pause()
        } else {
            // The name is looked up in this order: places by audio file id, then routes by route
            // id, then the guide's own audio id. If nothing matches, an empty name is reported.
            var placeName = guideRepository.requireGuide().getPlaces().firstOrNull { it.getAudioFileId() == id }?.name ?: ""
            if (placeName.isEmpty()) {
                placeName = guideRepository.requireGuide().getRoutes().firstOrNull { it.getId() == id }?.name ?: ""
            }
            if (placeName.isEmpty()) {
                if (guideRepository.requireGuide().getAudioFileId() == id) {
                    placeName = guideRepository.requireGuide().name
                }
            }
            YandexMetrica.reportEvent("entered place and start playing", mapOf("audio_id" to id, "place_name" to placeName))
            // The foreground status of the service context decides which start call is used.
            if (backgroundServiceContext.isForeground()) {
                backgroundManager.startPlaybackForeground(id)
            } else {
                backgroundManager.startPlayback(id)
            }
        }
    }

    fun positionChanged(id: Int, fraction: Float) {
        // Seeks for any id other than the selected one are ignored.
        if (currentAudioId.value != id) {
            return
        }
        positionFraction.value = fraction
        // The seek runs in GlobalScope, so it is not cancelled when the view model is cleared.
        // isPlaying is set to true before the seek.
        GlobalScope.launch {
            isPlaying.value = true
            backgroundManager.seekTo(id, fraction)
        }
    }

    fun selectAudio(id: Int) {
        currentAudioId.value = id
        // The service's play state is copied only when the service holds the selected id.
        // Otherwise, the flags keep their earlier values.
        if (backgroundServiceContext.audioState().value?.getAudioFileId() == currentAudioId.value) {
            val playResult = backgroundServiceContext.audioState().value?.getAudioPlayResult()
            if (playResult is AudioPlayResult.InProgress) {
                isPlaying.value = true
                playbackFraction.value = playResult.progress
            }
            // While paused, the seek value overrides the progress copied just above, falling back
            // to 0 when it is null.
            if (backgroundServiceContext.audioState().value?.isPaused == true) {
                playbackFraction.value = backgroundServiceContext.audioState().value?.getSeekValue() ?: 0f
            }
        }
    }
}
