package app.route

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.showLocationPermissionDialog
import app.download.model.NavigationMode
import app.service.FilterState
import com.quavimex.cleverguide.ui.route.places.PlacesViewModel
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel
import com.quavimex.common.compose.PlaceListScreen
import com.quavimex.common.compose.TopLevelDestination
import com.quavimex.common.compose.rememberStateWithLifecycle
import java.util.WeakHashMap
import kotlinx.coroutines.launch

// The names the route screen's composables use for the tab, the top bar and the route's places.

/** The tab's title string, the id tabs are selected by. */
val TopLevelDestination.titleResId: Int get() = titleRes

/** The top bar's search icon: the open lists show the search field (CloseFilter, as SendSecondEvent sends). */
fun ApplicationStateViewModel.onSearchClicked() = navigator.dispatch(FilterState.CloseFilter)

/** The places tab's order icon: the route's order is reversed (ApplyFilter, as SendFirstEvent sends). */
fun ApplicationStateViewModel.onPlacesClicked() = navigator.dispatch(FilterState.ApplyFilter)

private val searchFilters = WeakHashMap<ApplicationStateViewModel, MutableState<Boolean>>()

/** Whether a search text filters the lists (the search icon then shows in the secondary colour). */
val ApplicationStateViewModel.isSearchFilterActive: MutableState<Boolean>
    get() = searchFilters.getOrPut(this) {
        mutableStateOf(false).also { active ->
            viewModelScope.launch {
                navigator.events.collect { event ->
                    if (event is FilterState.SearchFilter) active.value = event.searchText.isNotEmpty()
                    if (event == FilterState.ResetFilter) active.value = false
                }
            }
        }
    }

/**
 * The route's places tab: its places in walking order (reversed with the route), with their
 * distances from the user once the location is known; a tap opens the place's page.
 */
@Composable
fun RoutePlacesScreen(modifier: Modifier = Modifier) {
    val viewModel: PlacesViewModel = hiltViewModel()
    val places by rememberStateWithLifecycle(viewModel.itemsList)
    Box(modifier.fillMaxSize()) {
        PlaceListScreen(places, viewModel::navigateToPlace, viewModel.lazyGridState)
    }
    // The location is asked for once the tab shows; the answer refreshes the distances.
    showLocationPermissionDialog(
        NavigationMode.Sorting,
        onDismiss = { viewModel.permissionsManager.cancelPending() },
        onConfirm = {},
        showDialog = viewModel.isLocationAllowed.value,
        onRequestPermissionClosing = { viewModel.checkLocationPermission() },
        onPermissionGranted = {},
    )
    LaunchedEffect(viewModel) {
        viewModel.refreshDistance(false)
    }
}
