/*
 * Callback that clears focus only while the expanded flag is false; otherwise it does nothing.
 */
package app.routes.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class ExpandIfNeeded(private val expanded: MutableState<Boolean>, private val focusManager: FocusManager) : () -> Unit {
    override fun invoke() {
        if (!expanded.value) {
            focusManager.clearFocus()
        }
    }

}
