/*
 * A callback that requests focus for the field only while the enabled flag is false, and does
 * nothing otherwise.
 */
package app.route

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

private class DismissIfNotShown(
    private val enabled: MutableState<Boolean>,
    private val focusRequester: FocusRequester
) : () -> Unit {
    override fun invoke() {
        if (!enabled.value) {
            focusRequester.requestFocus()
        }
    }
}
