package filters

import androidx.compose.runtime.Composable
import app.ui.filter2.RouteMapFilterScreen

/** The route map filter screen under the name the NavHost's destination lambdas import. */
@Composable
fun MapFilterScreenWithViewModel() = RouteMapFilterScreen()
