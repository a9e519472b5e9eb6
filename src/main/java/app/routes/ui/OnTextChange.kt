/*
 * Text-change callback that stores the new field value and dispatches its text as a search filter.
 * Unlike ClearSearch, it does not commit afterwards.
 */
package app.routes.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.service.FilterState
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel

internal class OnTextChange(private val textState: MutableState<TextFieldValue>, private val viewModel: ApplicationStateViewModel) : (TextFieldValue) -> Unit {
    override fun invoke(newText: TextFieldValue) {
        textState.value = newText;
        viewModel.navigator.dispatch(FilterState.SearchFilter(newText.text))
    }

}
