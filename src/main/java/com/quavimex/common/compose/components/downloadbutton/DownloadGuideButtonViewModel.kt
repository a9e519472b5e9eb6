/*
 * Drives a download button for a guide or extra resource by checking the notification permission
 * and then starting a background download whose states are mirrored into ProgressState.
 * setResourceId must run first, because resourceId and flag are what loadGuide and
 * updateStatusText read, and resourceId stays 0 until then. loadGuide may ask about power saving
 * and cellular data, then reads the download's states until Done. Failures end in an analytics
 * report and a popup. ProgressState's loading flag blocks a second start while one runs.
 */
package com.quavimex.common.compose.components.downloadbutton

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.GuideLoader
import com.yandex.metrica.YandexMetrica
import app.download.BackgroundManager
import app.download.DownloadBackgroundServiceContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.download.model.DownloadState as BaseMapViewModel
import app.service.AnalyticsService
import app.service.ConnectivityService
import app.service.DeviceStatusManager
import app.service.FileStorageManager
import app.service.LocalizedStrings
import app.service.PopupService
import app.service.SettingsViewModel2
import app.service.StyleUtils
import app.service.VoiceRepository
import A2.ProgressState

class DownloadGuideButtonViewModel(
    val resourcesProvider: LocalizedStrings,
    private val fileStorageManager: FileStorageManager,
    val backgroundManager: BackgroundManager,
    val appContext: SettingsViewModel2,
    private val voiceService: VoiceRepository,
    private val downloadBackgroundServiceContext: DownloadBackgroundServiceContext,
    val guideRepository: GuideLoader,
    private val connectivityService: ConnectivityService,
    val popupService: PopupService,
    private val analyticsService: AnalyticsService,
    private val deviceService: DeviceStatusManager
) : ViewModel() {
    /**
     * Set by setResourceId and passed unchanged as the third argument of startDownload.
     */
    private var flag: Boolean = false
    private val progressState = ProgressState()
    /**
     * Refers to the same ProgressState object, so changes made through either name are seen by
     * both.
     */
    val progressAlias = progressState
    private val progressFlow: MutableStateFlow<Float> = MutableStateFlow(0.0f)
    private val messageFlow: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Stays 0 until setResourceId is called, so a load started before that asks for resource 0.
     */
    private val resourceId: MutableState<Int> = mutableStateOf(0)

    fun checkPermissionAndLoad() {
        // A download already running makes this a no-op, so repeated taps start nothing.
        if (progressState.isLoading()) {
            return
        }
        // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other result counts as not
        // granted; appContext's value must be a Context for the cast to succeed.
        val notGranted = ContextCompat.checkSelfPermission(
            StyleUtils.requireValue(appContext) as Context,
            "android.permission.POST_NOTIFICATIONS"
        ) != 0
        // Without the notification permission on SDK 33 or higher (where it exists), either the
        // rationale popup is shown or the UI is flagged to request it; otherwise the load starts at
        // once.
        if (notGranted && Build.VERSION.SDK_INT >= 33) {
            // Here the value must be an Activity, which is a stricter requirement than the Context
            // cast above.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    StyleUtils.requireValue(appContext) as Activity,
                    "android.permission.POST_NOTIFICATIONS"
                )
            ) {
                viewModelScope.launch {
                    OpenPermissionPopupOrLoadGuide(this@DownloadGuideButtonViewModel)
                }
            } else {
                // The UI reacts to this flag by requesting the permission, and onPermissionGranted
                // or dismissRequestNotificationPermissionDialog clears it again.
                progressState.setPermissionRequired(true)
            }
        } else {
            // true xor true is false, so this path does not skip the power-saving and cellular
            // prompts.
            loadGuide(true xor true)
        }
    }

    /**
     * Resets progress to 0 and refreshes the status text before choosing a popup: the settings
     * popup when there is no network at all, the confirmation popup otherwise.
     */
    suspend fun handleLoadError(e: Exception) {
        YandexMetrica.reportError("Load resource", e)
        progressState.setProgress(0.0f)
        updateStatusText()
        if (!connectivityService.hasAnyNetwork()) {
            popupService.showSettingsPopup()
        } else {
            popupService.showConfirmationPopup()
        }
    }

    /**
     * The status text depends on whether a file already exists at the resource's path; a length of
     * 0 or less selects the second string id.
     */
    private fun updateStatusText() {
        val path = backgroundManager.getFilePath(
            resourceId.value
        )
        progressState.setStatusText(
            (fileStorageManager.getFileLength(path) > 0L)
                .let {
                    if (it)
                        2131820713
                    else
                        2131820710
                }.let { textId ->
                    resourcesProvider.getLocalizedString(textId)
                })
    }

    /**
     * skipEnergyPopup also suppresses the cellular-network warning below, so passing true starts
     * the download without any prompts.
     */
    internal fun loadGuide(skipEnergyPopup: Boolean) {
        viewModelScope.launch {
            // When the service is busy with a different resource, only the error popup is shown
            // and nothing starts.
            if (!backgroundManager.isDownloadActive(resourceId.value) && downloadBackgroundServiceContext.isServiceRunning()) {
                popupService.showErrorPopup()
                return@launch
            }

            var proceed = true
            // Refusing the popup still lets the download proceed; accepting it makes the download
            // depend on the result of requestBatterySaverSettings.
            if (deviceService.isPowerSaveEnabled() && !skipEnergyPopup) {
                YandexMetrica.reportEvent("Show disable energy saving popup")
                if (popupService.showDisablePowerSavingPopupWhenDownloading()) {
                    YandexMetrica.reportEvent("Disable energy saving mode")
                    proceed = deviceService.requestBatterySaverSettings()
                } else {
                    YandexMetrica.reportEvent("Dont disable energy saving mode")
                }
            }
            if (!proceed) return@launch

            // This check comes after the popups, which suspend, so a launch that set loading in
            // the meantime keeps this one from starting a second download.
            if (progressState.isLoading()) {
                return@launch
            }

            // Progress is set to a small non-zero value before the first Progress state arrives.
            progressState.setProgress(0.001f)
            progressState.setLoading(true)
            YandexMetrica.reportEvent(
                "Load guide clicked",
                mapOf(
                    "resourceId" to resourceId.value,
                    "energySaving" to deviceService.isPowerSaveEnabled(),
                    "lowMemory" to deviceService.getMemoryInfo().lowMemory,
                    "availMem" to deviceService.getMemoryInfo().availMem
                )
            )

            try {
                // 4020 is the guide itself, other ids are additional resources
                if (resourceId.value == 4020) {
                    analyticsService.enableStatisticsSending()
                }
                var connected = !connectivityService.awaitConnection()
                // With a network present but no Wi-Fi, the user's answer to the cellular warning
                // decides whether the download starts.
                if (connectivityService.hasAnyNetwork() && !connectivityService.isWifiConnected() && !skipEnergyPopup) {
                    connected = popupService.showCellularNetworkWarningPopup()
                }

                if (connected) {
                    voiceService.getSavedVoiceId()
                    // Passing the launch's own CoroutineScope ties the download producer to this
                    // coroutine.
                    val flow = backgroundManager.startDownload(
                        resourceId.value,
                        appContext.getStoredLanguageTag(),
                        flag,
                        resourcesProvider.getLocalizedString(2131820675),
                        this
                    )
                    if (resourceId.value == 4020) {
                        YandexMetrica.reportEvent("Load guide started")
                    } else {
                        YandexMetrica.reportEvent(
                            "Load resource started",
                            mapOf("resourceId" to resourceId.value)
                        )
                    }

                    // Idle states are skipped. An Error is rethrown so it reaches the catch below
                    // and, through it, handleLoadError.
                    for (state in flow) {
                        // The service's state stays open for later downloads: Done ends this one.
                        if (state == BaseMapViewModel.Done) break
                        if (state != BaseMapViewModel.Idle) {
                            if (state is BaseMapViewModel.Error) {
                                throw state.exception
                            }
                            if (state is BaseMapViewModel.Progress) {
                                progressState.setProgress(state.progress)
                            }
                        }
                    }
                    // The producer follows the service's state: it ends with this download.
                    flow.cancel()

                    // Unless guide 4020 is now downloaded, the bar is reset to 0 after the loop.
                    if (!appContext.isGuideDownloaded(4020)) {
                        progressState.setProgress(0.0f)
                    }

                    // Only a guide with two or more categories updates the stored ids; with null
                    // or a single category the setting is left as it was.
                    if (guideRepository.requireGuide().categories != null &&
                        guideRepository.requireGuide().categories!!.size > 1
                    ) {
                        val ids = guideRepository.requireGuide().categories!!
                            .filter { it.isDefaultGroup }
                            .map { it.id }
                        appContext.setCategoryIds(ids)
                    }

                    guideRepository.syncPreferences()
                }
            } catch (e: Exception) {
                // Records the progress reached and a memory snapshot for every failure, including
                // cancellation, before the two cases split below.
                YandexMetrica.reportEvent(
                    "DownloadProgress",
                    mapOf(
                        "progress" to progressState.progress,
                        "energySaving" to deviceService.isPowerSaveEnabled(),
                        "lowMemory" to deviceService.getMemoryInfo().lowMemory,
                        "availableMemory" to deviceService.getMemoryInfo().availMem,
                        "totalMemory" to deviceService.getMemoryInfo().totalMem,
                        "memoryThreshold" to deviceService.getMemoryInfo().threshold
                    )
                )
                // Cancelling the coroutine, for example when viewModelScope is cleared, is
                // reported as an error without showing a popup.
                if (e !is CancellationException) {
                    handleLoadError(e)
                } else {
                    YandexMetrica.reportError("DownloadCancellationException", e)
                }
            } finally {
                // Runs after success, failure and cancellation alike, so the button never stays
                // stuck in the loading state.
                progressState.setLoading(false)
            }
        }
    }

    /**
     * When the service is already downloading this id, the download resumes with prompts skipped
     * and any pending permission request is cleared.
     */
    fun setResourceId(id: Int, value: Boolean) {
        resourceId.value = id
        flag = value
        updateStatusText()
        if (backgroundManager.isDownloadActive(id)) {
            progressState.setPermissionRequired(false)
            loadGuide(true)
        }
    }

    /**
     * Hides the permission request without starting a load.
     */
    fun resetPermissionRequired() {
        progressState.setPermissionRequired(false)
    }

    /**
     * A user-started reload with prompts enabled.
     */
    fun reloadGuide() {
        loadGuide(false)
    }

    // The names the download button (A2.DownloadGuideButton) and OpenPermissionPopupOrLoadGuide
    // call.

    /** What the button shows. */
    val _state: ProgressState get() = progressState

    /** The holder of the current Activity, to open the app's settings page from. */
    val activityHolder: SettingsViewModel2 get() = appContext

    /** Selects the guide or resource the button downloads (autoStart is handed to the download). */
    fun loadGuide(guideId: Int, autoStart: Boolean) = setResourceId(guideId, autoStart)

    /**
     * Starts with prompts enabled, for the resource chosen by the last setResourceId call.
     */
    fun loadGuide() = loadGuide(false)

    /**
     * Only clears the flag, so dismissing the dialog does not start a download.
     */
    fun dismissRequestNotificationPermissionDialog() = resetPermissionRequired()

    /** After the notification-permission request, whatever its answer, the download starts. */
    fun onPermissionGranted() {
        resetPermissionRequired()
        // The false argument still lets the power-saving and cellular prompts appear.
        loadGuide(false)
    }
}
