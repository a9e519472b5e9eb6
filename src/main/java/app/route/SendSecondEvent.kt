/*
 * A callback that dispatches the close-filter event through the view model's navigator, with no
 * flush afterwards.
 */
package app.route

import app.service.FilterState
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel

private class SendSecondEvent(
    private val viewModel: ApplicationStateViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.dispatch(FilterState.CloseFilter)
    }
}
