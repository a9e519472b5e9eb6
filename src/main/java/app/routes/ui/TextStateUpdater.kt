/*
 * Focus-change callback that copies whether the field is focused into a shared boolean state.
 */
package app.routes.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class TextStateUpdater(private val state: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        state.value = it.isFocused
    }

}
