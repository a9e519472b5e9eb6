package state

import androidx.compose.runtime.mutableStateOf

/**
 * Whether the background-problems dialog (power restrictions may stop the audio in the
 * background) shows. Each of the user's answers closes it; ProblemsDialogViewModel records them.
 */
class ProblemsDialogState(open: Boolean) {
    private val openState = mutableStateOf(open)

    val isOpen: Boolean get() = openState.value

    fun dismiss() {
        openState.value = false
    }

    fun remindLater() = dismiss()

    fun dontShowAgain() = dismiss()

    fun confirm() = dismiss()
}
