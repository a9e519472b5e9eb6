/*
 * An empty ViewModel for the root screen. The navigator is only a constructor parameter.
 */
package com.quavimex.cleverguide.ui.root

import androidx.lifecycle.ViewModel
import app.service.NavigationEvents

internal class RootViewModel(
    navigator: NavigationEvents
) : ViewModel() {

}
