/*
 * A callback that empties the search field, dispatches an empty search filter through the view
 * model's navigator, and then flushes the navigator after that dispatch.
 */
package app.route

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.service.FilterState
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel

private class ClearSearchAction(
    private val searchState: MutableState<TextFieldValue>,
    private val viewModel: ApplicationStateViewModel
) : () -> Unit {
    override fun invoke() {
        searchState.value = TextFieldValue()
        viewModel.navigator.dispatch(FilterState.SearchFilter(""))
        viewModel.navigator.flush()
    }
}
