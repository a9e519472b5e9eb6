/*
 * Resets the search field to an empty TextFieldValue. It then dispatches an empty search filter
 * through the view model's navigator and commits it.
 */
package app.routes.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.service.FilterState
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel

internal class ClearSearch(
    private val textState: MutableState<TextFieldValue>,
    private val viewModel: ApplicationStateViewModel
) : () -> Unit {
    override fun invoke() {
        textState.value = TextFieldValue()
        viewModel.navigator.dispatch(FilterState.SearchFilter(""))
        viewModel.navigator.commit()
    }

}
