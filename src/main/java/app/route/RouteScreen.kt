/*
 * RouteScreen gets a RouteViewModel through Hilt, reads its state and selected tab, and passes
 * them with callbacks into the stateless RouteScaffold. RouteScaffold maps the tab's string
 * resource id to a destination, takes over system back, and draws the top bar, bottom navigation,
 * crossfaded tab content and two dialogs driven by state flags. The confirm callbacks launch
 * coroutines in viewModelScope, so their work runs in the view model's scope and not the
 * composition's.
 */
package app.route

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.ReverseOrderExplanationDialog
import app.dialog.StartedRouteWarningDialog
import app.ui.info.InfoScreen
import app.mapscreen.MapEntry
import app.routes.ui.RoutesScreen
import com.quavimex.cleverguide.R
import com.quavimex.cleverguide.ui.route.RouteViewModel
import com.quavimex.common.compose.BottomNavigation
import com.quavimex.common.compose.TopLevelDestination
import kotlinx.coroutines.launch

@Composable
internal fun RouteScreen() {
    val viewModel: RouteViewModel = hiltViewModel()

    // Keyed on the place id, the effect reruns only when the id changes, so setting the same id
    // again does not switch tabs a second time.
    LaunchedEffect(viewModel.showOnMapPlaceId) {
        if (null != viewModel.showOnMapPlaceId) {
            viewModel.selectTab(TopLevelDestination.MAP.titleResId, true)
        }
    }
    RouteScaffold(
        state = viewModel.uiState.value,
        selectedTab = viewModel.selectedTab.value,
        selectTab = { viewModel.selectTab(it, true) },
        onBackClicked = viewModel::onBackClicked,
        onDismissStartedRouteWarning = viewModel::onDismissStartedRouteWarning,
        onConfirmStartedRouteWarning = {
            viewModel.viewModelScope.launch {
                // Steps run in order: update the background manager, hide the warning, then
                // navigate back.
                viewModel.backgroundManager.update(true)
                // copy changes only the warning flag and keeps the title and the other flags.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    showStartedRouteWarning = false
                )
                viewModel.navigator.goBack()
            }
        },
        onConfirmReverseOrderExplanation = {
            viewModel.viewModelScope.launch {
                // Read then write: a stored count of 2 is saved as 3.
                viewModel.updateMapFlag(false)
                viewModel.preferenceRepository.saveShowReverseOrderExplanationDialog(
                    viewModel.preferenceRepository.getReverseOrderDialogCount() + 1
                )
            }
        }
    )
}

@Composable
fun RouteScaffold(
    state: RouteState,
    selectedTab: Int,
    selectTab: (Int) -> Unit,
    onBackClicked: () -> Unit,
    onDismissStartedRouteWarning: () -> Unit,
    onConfirmStartedRouteWarning: () -> Unit,
    onConfirmReverseOrderExplanation: () -> Unit
) {
    // Any id not listed, such as the home title, falls back to HOME.
    val destination = when (selectedTab) {
        R.string.routes -> TopLevelDestination.ROUTES
        R.string.places -> TopLevelDestination.PLACES
        R.string.map -> TopLevelDestination.MAP
        else -> TopLevelDestination.HOME
    }

    // Always enabled, so system back goes to onBackClicked instead of the default back handling.
    BackHandler(enabled = true) { onBackClicked() }
    Scaffold(
        topBar = {
            TabScreen(
                selectedTab = destination, title = state.title, onBackClicked = onBackClicked, showFilter = state.showFilterIcon
            )
        },
        bottomBar = { BottomNavigation(destination, selectTab, true) }) { innerPadding ->
        val modifier = Modifier.padding(innerPadding)
        // HOME shows InfoScreen, whose tab request always targets MAP; PLACES lists the route's places.
        Crossfade(targetState = destination, modifier = modifier) { destination ->
            when (destination) {
                TopLevelDestination.MAP -> MapEntry()
                TopLevelDestination.ROUTES -> RoutesScreen()
                TopLevelDestination.PLACES -> RoutePlacesScreen()
                else -> InfoScreen(modifier = modifier, selectMapTab = { selectTab(TopLevelDestination.MAP.titleResId) })
            }
        }
        // Visibility comes from the state flag, so hiding the dialog means updating uiState.
        StartedRouteWarningDialog(
            state.showStartedRouteWarning,
            onConfirmStartedRouteWarning,
            onDismissStartedRouteWarning
        )
        // This dialog takes only a confirm callback.
        ReverseOrderExplanationDialog(
            state.showReverseOrderExplanation,
            onConfirmReverseOrderExplanation
        )
    }
}
