package com.quavimex.cleverguide.ui.route

import app.map.root.TabsViewModel
import com.quavimex.common.compose.TopLevelDestination

// The names the route screen's view model uses for the tab members.

/** selectTab under the parameter names the route screen's view model passes. */
fun TabsViewModel.selectTab(titleRes: Int, restoreState: Boolean) = selectTab(titleRes, restoreState)

/** The tab's title string, the id tabs are selected by. */
val TopLevelDestination.title: Int get() = titleRes
