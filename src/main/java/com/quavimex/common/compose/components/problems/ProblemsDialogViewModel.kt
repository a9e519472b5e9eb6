/*
 * Holds the state of a dialog about background audio problems and turns its button clicks into
 * state changes and log entries on the device status manager. The state is built once with the
 * view model. Closing an open dialog also turns on offline mode in a coroutine.
 */
package com.quavimex.common.compose.components.problems

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.PreferenceRepository
import com.quavimex.common.R
import app.service.DeviceStatusManager
import app.service.LocalizedStrings
import state.ProblemsDialogState
import kotlinx.coroutines.launch

class ProblemsDialogViewModel(
    val preferenceRepository: PreferenceRepository,
    private val deviceService: DeviceStatusManager,
    private val resourcesProvider: LocalizedStrings
) : ViewModel() {
    /**
     * The dialog starts open only when offline mode is off and power is restricted. This is read
     * once at construction and not refreshed.
     */
    private val dialogStateHolder: ProblemsDialogState = ProblemsDialogState(!preferenceRepository.isOfflineModeEnabled() && deviceService.isPowerRestricted())

    fun getDialogState(): ProblemsDialogState {
        return dialogStateHolder
    }

    fun close() {
        // The open check runs before dismiss, so it sees the state from before closing. dismiss
        // does not wait for enableOfflineMode to finish.
        if (dialogStateHolder.isOpen) {
            viewModelScope.launch {
                preferenceRepository.enableOfflineMode()
            }
        }

        dialogStateHolder.dismiss()
    }

    fun onRemindLaterClicked() {
        dialogStateHolder.remindLater()
        // All three click handlers log the same localized message and differ only in level: error
        // here, warning for don't show again, event for confirm.
        deviceService.logError(resourcesProvider[R.string.audio_may_stop_playing_in_background_error])
    }

    fun onDontShowAgainClicked() {
        dialogStateHolder.dontShowAgain()
        deviceService.logWarning(resourcesProvider[R.string.audio_may_stop_playing_in_background_error])
    }

    fun onConfirmClicked() {
        dialogStateHolder.confirm()
        deviceService.logEvent(resourcesProvider[R.string.audio_may_stop_playing_in_background_error])
    }
}
