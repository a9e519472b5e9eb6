/*
 * Turns dialog requests into suspending calls that return the user's answer. Each show method
 * builds localized text and passes it to showPopup, which wraps it with the coroutine's
 * continuation in a PopupData and emits it on popups. The caller stays suspended until whoever
 * collects popups and displays the dialog resumes that continuation with a PopupResult. The
 * wrappers reduce that result to a Boolean through isConfirmed or to an index through
 * selectedIndex. Dismissal signals travel on a separate flow, fed by requestDismiss.
 */
package app.service

import app.model2.PopupResult
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class PopupService
constructor(
    private val resourcesProvider: LocalizedStrings,
    private val appContext: SettingsViewModel2,
    private val analyticsService: AnalyticsService
) {
    // No replay and one extra buffer slot, so a collector that subscribes later never receives
    // earlier requests.
    private val popupRequests = MutableSharedFlow<PopupData>(extraBufferCapacity = 1)
    val popups = popupRequests.asSharedFlow()

    private val dismissRequests = MutableSharedFlow<SealedStateBase>(extraBufferCapacity = 1)
    val dismisses: SharedFlow<SealedStateBase> = dismissRequests.asSharedFlow()

    // Gives true only when the result is confirmed; no title is passed, so the title stays empty.
    suspend fun showCellularNetworkWarningPopup(): Boolean =
        showPopup(resourcesProvider.getLocalizedString(R.string.download_over_cellular_title),
            agreeLabel = resourcesProvider.getLocalizedString(R.string.popup_download),
            disagreeLabel = resourcesProvider.getLocalizedString(R.string.popup_cancel)).isConfirmed

    // Returns -1 when the list can't be shown right now
    suspend fun showList(prompt: String, options: Array<String>): Int {
        // A list is offered only when an Activity is held and the app is in the foreground.
        return if (appContext.currentActivity.value == null || !appContext.foreground.value)
            -1
        else
            showPopup(prompt, items = options.toList()).selectedIndex
    }

    // Positional arguments fill content, title, agree label and disagree label in that order.
    suspend fun showDisablePowerSavingPopup(): Boolean =
        showPopup(resourcesProvider.getLocalizedString(R.string.power_saving_mode_message),
            resourcesProvider.getLocalizedString(R.string.power_saving_mode_title),
            resourcesProvider.getLocalizedString(R.string.disable),
            resourcesProvider.getLocalizedString(R.string.keep_enabled),
            widthEqual = false).isConfirmed

    suspend fun showTurnOnGpsPopup(): Boolean =
        showPopup(resourcesProvider.getLocalizedString(R.string.turn_on_gps_message),
            resourcesProvider.getLocalizedString(R.string.turn_on_gps_title),
            resourcesProvider.getLocalizedString(R.string.turn_on),
            resourcesProvider.getLocalizedString(R.string.no_thanks),
            widthEqual = false).isConfirmed

    suspend fun showRequireNotificationPermissionWhenPermanentlyDeclined(): Boolean =
        showPopup(resourcesProvider.getLocalizedString(R.string.please_allow_notifications_again),
            agreeLabel = resourcesProvider.getLocalizedString(R.string.disable),
            disagreeLabel = resourcesProvider.getLocalizedString(R.string.back)).isConfirmed

    suspend fun showPoorSignalPopupConfirmationDialog(): Boolean =
        showPopup(resourcesProvider.getLocalizedString(R.string.power_saving_mode_message),
            resourcesProvider.getLocalizedString(R.string.power_saving_mode_title),
            resourcesProvider.getLocalizedString(R.string.disable),
            resourcesProvider.getLocalizedString(R.string.keep_enabled),
            widthEqual = false).isConfirmed

    // With content only, the agree label falls back to the localized OK text in showPopup, and the
    // disagree label stays empty.
    suspend fun showLocationNotFoundPopup(): Boolean =
        showPopup(resourcesProvider.getLocalizedString(R.string.popup_nearby_loc_not_found)).isConfirmed

    suspend fun showNoConnectionPopup(): Boolean =
        showPopup(resourcesProvider.getLocalizedString(R.string.popup_no_connection),
            agreeLabel = resourcesProvider.getLocalizedString(R.string.popup_ok)).isConfirmed

    suspend fun showDisablePowerSavingPopupWhenDownloading(): Boolean =
        showPopup(resourcesProvider.getLocalizedString(R.string.power_saving_mode_message_download),
            resourcesProvider.getLocalizedString(R.string.power_saving_mode_title),
            resourcesProvider.getLocalizedString(R.string.disable),
            resourcesProvider.getLocalizedString(R.string.keep_enabled),
            widthEqual = false).isConfirmed

    // Suspends until the shown popup resumes the continuation
    private suspend fun showPopup(content: String, title: String = "", agreeLabel: String = "", disagreeLabel: String = "", widthEqual: Boolean = true, items: List<String> = emptyList()) =
        suspendCancellableCoroutine<PopupResult> {
            // The analytics event is reported before the emit, so it is logged even if no
            // collector receives the request.
            continuation ->
            YandexMetrica.reportEvent("Showing popup", mapOf(
                Pair("content", content),
                Pair("title", title)))
            // A blank agree label, such as the default empty string or one of only spaces, becomes
            // the localized OK text; disagreeLabel gets no such fallback.
            val confirmedText = if (agreeLabel.isBlank()) resourcesProvider.getLocalizedString(R.string.popup_ok) else agreeLabel
            // tryEmit never suspends; if no collector is subscribed, or the single buffer slot is
            // full, the request is not delivered and the caller waits until its coroutine is
            // cancelled.
            popupRequests.apply { tryEmit(PopupData(content, confirmedText, continuation, title, disagreeLabel, widthEqual = widthEqual, items = items)) }
        }

    // Not suspending; it sends the single INSTANCE marker and touches no pending continuation
    // itself.
    fun requestDismiss() {
      dismissRequests.apply { tryEmit(SealedStateBase.SealedStateImpl.INSTANCE) }
    }

    // Suspends until the popup is answered, then discards the PopupResult.
    suspend fun showConfirmationPopup() {
        showPopup(resourcesProvider.getLocalizedString(R.string.popup_clean_files_message), resourcesProvider.getLocalizedString(R.string.popup_clean_files_title))
    }

    // The third positional argument is the agree label, here the same OK text the blank-label
    // fallback would supply.
    suspend fun showSettingsPopup() {
        showPopup(resourcesProvider.getLocalizedString(R.string.popup_settings_opened_message),
            resourcesProvider.getLocalizedString(R.string.popup_settings_opened_title),
            resourcesProvider.getLocalizedString(R.string.popup_ok))
    }

    // Content-only popup that returns once its continuation is resumed.
    suspend fun showSimplePopup() {
        showPopup(resourcesProvider.getLocalizedString(R.string.popup_ok_clean_files))
    }

    suspend fun showWarningPopup() {
        showPopup(resourcesProvider.getLocalizedString(R.string.popup_no_internet_message))
    }

    // Progress popup; emitted directly without an analytics event
    suspend fun showInfoPopup() =
        suspendCancellableCoroutine<PopupResult> {
            // Sets isProgress and passes an empty confirm text straight to PopupData, skipping
            // showPopup's OK fallback; the caller stays suspended until a collector resumes it.
            continuation ->
            popupRequests.apply {
                tryEmit(PopupData(
                    resourcesProvider.getLocalizedString(R.string.popup_progress),
                    "",
                    continuation,
                    isProgress = true,
                    widthEqual = false))
            }
        }

    // Content and title only, so the agree label falls back to OK.
    suspend fun showErrorPopup() {
        showPopup(resourcesProvider.getLocalizedString(R.string.popup_error_message),
            resourcesProvider.getLocalizedString(R.string.popup_error_title))
    }

    /**
     * The dismiss requests, under the name the Compose host (MainKt) collects them by: each one
     * dismisses the shown popup (ApplicationStateViewModel.dismissCommonPopup), e.g. the progress
     * popup once an ad check is over. The popups themselves reach ApplicationStateViewModel.
     */
    fun popupStates(): SharedFlow<SealedStateBase> = dismisses
}
