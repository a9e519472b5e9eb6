/*
 * Backs the settings screen with Compose state for the offline-map switch and the download
 * progress, a version line, and actions for feedback mail, rating and going back. The init block
 * seeds the switch from the stored downloaded flag and builds the version text once. downloadMap
 * drives the three state values from a download flow and persists success in the preference
 * repository. The functions at the end only forward to the properties and actions above.
 */
package com.quavimex.cleverguide.ui.other.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.PreferenceRepository
import app.download.model.DownloadState
import app.service.AnalyticsService
import app.service.DeviceStatusManager
import app.service.DownloadMapManager
import app.service.EmailService
import app.service.LocalizedStrings
import app.service.NavigationEvents
import app.service.PopupService
import app.service.RateDialogService
import com.quavimex.cleverguide.R
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val navigator: NavigationEvents,
    val preferenceRepository: PreferenceRepository,
    deviceService: DeviceStatusManager,
    private val resourcesProvider: LocalizedStrings,
    private val emailService: EmailService,
    private val rateService: RateDialogService,
    private val downloadMapManager: DownloadMapManager,
    private val popupService: PopupService,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    val offlineMapsEnabled = mutableStateOf(false)
    val downloadInProgress = mutableStateOf(false)
    /**
     * Starts just above zero and changes only on a Progress state; it is not reset between
     * downloads.
     */
    val downloadProgress = mutableStateOf(0.01f)

    val deviceInfo: String

    init {
        offlineMapsEnabled.value = preferenceRepository.isMapDownloaded()

        // Joins the label and the version; for example, a label of "Version" and a version of
        // "2.3.1" give "Version: 2.3.1".
        deviceInfo =
            resourcesProvider.getLocalizedString(
                R.string.version
            ) + ": " + deviceService.getAppVersion()

        YandexMetrica.reportEvent("Settings opened")
    }

    fun sendFeedbackEmail() {
        val subject = resourcesProvider.getLocalizedString(R.string.feedback_title)
        val message = resourcesProvider.getLocalizedString(R.string.feedback_message)
        emailService.sendEmail(subject, message)
    }


    fun downloadMap() {
        // Ignores taps while a download runs. The flag is raised by the manager's callback and
        // lowered in finally.
        if (downloadInProgress.value) return

        viewModelScope.launch {
            try {
                val flow = downloadMapManager.download(
                    this,
                    false,
                    false,
                    callback = {
                        downloadInProgress.value = true
                    }
                )

                // When the flow is null, nothing is collected, and the finally block still clears
                // the flag.
                if (flow != null) {
                    flow.collect { progressModel ->
                        if (progressModel is DownloadState.Done) {
                            offlineMapsEnabled.value = true
                            preferenceRepository.saveIsMapDownloaded(true)
                        } else if (progressModel is DownloadState.Error) {
                            // Rethrowing an Error state ends collection and sends it to the catch
                            // below, which reports it and shows the popup.
                            throw progressModel.exception
                        } else if (progressModel is DownloadState.Progress) {
                            downloadProgress.value = progressModel.progress
                        }
                    }
                }
            } catch (ex: Exception) {
                YandexMetrica.reportError("Download map offline error", ex)

                popupService.showConfirmationPopup()
            } finally {
                // Runs on success, on error and on a null flow, so the screen leaves the
                // in-progress state on every exit.
                downloadInProgress.value = false
            }
        }
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    fun rateApp() {
        rateService.showRateDialogNow(viewModelScope)
    }

    // The names the settings screen (settings.SettingsComposables) calls.

    @JvmName("offlineMapsEnabledState")
    fun getOfflineMapsEnabled() = offlineMapsEnabled

    /**
     * Kotlin already generates a getX JVM getter for each of these vals, so each function needs
     * its own JvmName to avoid a clashing platform signature.
     */
    @JvmName("downloadInProgressState")
    fun getDownloadInProgress() = downloadInProgress

    @JvmName("downloadProgressState")
    fun getDownloadProgress() = downloadProgress

    /** The version line the screen shows. */
    @JvmName("deviceInfoText")
    fun getDeviceInfo() = deviceInfo

    fun contactUs() = sendFeedbackEmail()

    fun rateTheApp() = rateApp()

    fun goBack() = navigateBack()
}
