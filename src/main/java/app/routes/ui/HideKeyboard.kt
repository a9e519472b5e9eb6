/*
 * Keyboard-action callback that hides the software keyboard and ignores the scope; with a null
 * controller it does nothing.
 */
package app.routes.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboard(private val keyboard: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    override fun invoke(funscope: KeyboardActionScope) {
        keyboard?.hide()
    }

}
