/*
 * Callback that dispatches the close-filter event through the view model's navigator, with no
 * commit after it.
 */
package app.routes.ui

import app.service.FilterState
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel

internal class SendSwitcherEvent(private val viewModel: ApplicationStateViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.dispatch(FilterState.CloseFilter)
    }

}
