/*
 * Builds the state for a route's info tab once, at construction, and runs the sequence that starts
 * or stops a tour. The init block fills one InfoState from the route's images, its description,
 * its download status and whether the audio service runs. It then keeps the tracking flag in step
 * with the service's state flow. startRoute works through checks and popups in order and returns
 * false at the first one that fails. Only when all pass does it point the map at the first place
 * and start the tour. The remaining methods only reset or set flags on that same InfoState.
 */
package com.quavimex.cleverguide.ui.route.info

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.archive.GuideLoader
import app.download.AudioBackgroundServiceContext
import app.download.BackgroundManager
import app.download.DownloadBackgroundServiceContext
import app.route.BaseRouteTabViewModel
import app.service.AdManager
import app.service.AnalyticsService
import app.service.ConnectivityService
import app.service.DeviceStatusManager
import app.service.FileStorageManager
import app.service.GateController
import app.service.LocalizedStrings
import app.service.LocationProvider
import app.service.NullableIntHolder
import app.service.PopupService
import app.service.SettingsViewModel2
import app.service.VoiceRepository
import app.service2.AudioBackgroundServiceStateWithExtra
import info.InfoState
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.ScrollState

class InfoViewModel(
    savedStateHandle: SavedStateHandle,
    guideRepository: GuideLoader,
    fileStorageManager: FileStorageManager,
    resourcesProvider: LocalizedStrings,
    private val connectivityService: ConnectivityService,
    private val adManager: AdManager,
    private val backgroundManager: BackgroundManager,
    val backgroundServiceContext: AudioBackgroundServiceContext,
    private val showOnMapContext: NullableIntHolder,
    private val popupService: PopupService,
    downloadBackgroundServiceContext: DownloadBackgroundServiceContext,
    appContext: SettingsViewModel2,
    voiceService: VoiceRepository,
    private val permissionsManager: GateController,
    private val locationProvider: LocationProvider,
    private val deviceService: DeviceStatusManager,
    private val analyticsService: AnalyticsService
) : BaseRouteTabViewModel(
    downloadBackgroundServiceContext,
    savedStateHandle,
    guideRepository,
    appContext
) {
    val routeProgress = ScrollState(0)

    private val infoState: InfoState
    /**
     * The same instance as infoState, assigned in init; it is the public name for reads.
     */
    val currentInfoState: InfoState
    init {

        val imagePaths = route.imageIds.map { fileStorageManager.getImagePath(it) }
        // A null or empty description on the route falls back to the text read from the route's
        // file.
        val description = if (!route.description.isNullOrEmpty()) route.description else fileStorageManager.readRouteFile(routeId)
        val isInSecondList = appContext.isRouteDownloaded(routeId)
        infoState = InfoState(
            imagePaths = imagePaths,
            isRouteUnlocked = route.isRouteAvailable(),
            description = description,
            isTracking = backgroundServiceContext.isServiceRunning(),
            isInSecondList = isInSecondList,
            routeId = routeId,
        )
        currentInfoState = infoState

        viewModelScope.launch {
            backgroundServiceContext.stateFlow().collect { state ->
                // only a stopped service or the audio state changes the tracking flag
                if (state == null || state is AudioBackgroundServiceStateWithExtra) {
                    val running = state != null
                    // The flag is written only when the value changes. For example, a null state
                    // while isTrackingAudio() is true calls setTracking(false).
                    if (running != currentInfoState.isTrackingAudio()) infoState.setTracking(running)
                }
            }
        }
    }

    /**
     * Acts as a toggle. If the service already runs, it waits for the stop and returns false. It
     * returns true only after backgroundManager.startTour has been called.
     */
    suspend fun startRoute(): Boolean {
        if (backgroundServiceContext.isServiceRunning()) {
            backgroundManager.awaitStop()
            YandexMetrica.reportEvent("Tour stopped", mapOf("route_id" to routeId))
            return false
        }
        // The callback passes the location value it receives into infoState before the readiness
        // result comes back.
        val permissionsReady = permissionsManager.ensureNavigationReady {
            infoState.setLocationEnabled(it)
        }

        if (!permissionsReady) {
            return false
        }

        val isRewarded = if (connectivityService.hasAnyNetwork()) {
            val shown = adManager.showRouteStartRewardVideo(viewModelScope)
            Log.d("AdManager", "hide executed")
            shown
        } else true // no ad is shown without a network

        // When the ad gives no reward, the busy flag is set and the tour does not start.
        if (!isRewarded) {
            infoState.setBusy(true)
            return false
        }
        // markStarted runs once per tour, so the first-time event is reported only on the first
        // start.
        if (!tour().isStarted()) {
            tour().markStarted()
            YandexMetrica.reportEvent(
                "Tour started for the first time", mapOf(
                    "route_id" to routeId,
                    "route_name" to route.name,
                )
            )
        }
        YandexMetrica.reportEvent("Tour started", mapOf("route_id" to routeId))

        var ready = true
        deviceService.isGpsEnabled()
        if (!deviceService.isGpsEnabled()) {
            // The result of the GPS popup decides whether the location settings request runs. Its
            // result then becomes ready, after a 150 ms pause.
            ready = popupService.showTurnOnGpsPopup()
            delay(150)
            if (ready) {
                ready = deviceService.requestLocationSettings()
            }
        }
        // declining the power saving popup does not cancel the start
        if (deviceService.isPowerSaveEnabled() && ready) {
            // When the popup is accepted, ready becomes the result of the battery saver settings
            // request.
            if (popupService.showDisablePowerSavingPopup()) ready = deviceService.requestBatterySaverSettings()
        }

        // isEnabled() can return null. Only an explicit true shows the poor signal confirmation.
        if (locationProvider.isEnabled() == true && ready) {
            ready = popupService.showPoorSignalPopupConfirmationDialog()
        }
        // A route with no places also returns false, but only after all the popups have been
        // shown.
        if (!ready || route.placeIds.isEmpty()) return false
        val firstPlaceId = route.placeIds.first()
        val guide = guideRepository.requireGuide()
        // first throws if the guide has no place with the route's first id.
        val place =  guide.places.first { it.id == firstPlaceId }
        showOnMapContext.value = place.id

        // The map focus is set before the tour starts.
        backgroundManager.startTour(routeId)
        YandexMetrica.reportEvent("Tour started", mapOf("route_id" to routeId))
        return true
    }

    /**
     * Called by the base class when downloads finish. The whole tab state is reset.
     */
    override fun onResourcesDownloaded() {
        infoState.reset()
    }

    fun stopTracking() {
        infoState.setBusy(false)
    }

    /**
     * The location flag is cleared in every case. A denial also cancels the pending request in
     * permissionsManager.
     */
    fun onPermissionResult(granted: Boolean) {
        infoState.setLocationEnabled(false)
        if (!granted) {
            permissionsManager.cancelPending()
        }
    }

    // The names the route info tab (app.ui.info.InfoScreen) calls.

    /** The ad-required rationale was read: it closes. */
    fun closeRewardAdViewRequiredDialog() = stopTracking()

    /** The location permission dialog closed: [granted] when the user went on to the system request. */
    fun onLocationPermissionDialogClose(granted: Boolean) = onPermissionResult(granted)
}
