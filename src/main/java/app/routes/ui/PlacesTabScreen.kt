/*
 * Shows the places tab. PlacesTabScreen gets a PlacesViewModel from Hilt and reads its uiState. It
 * passes that state, the view model's grid scroll state, the sort options and view model method
 * references into PlacesTabContent. The content overlays a sort button and sorting panel on the
 * place list, then adds a location permission dialog. A LaunchedEffect keyed on userLocation asks
 * the view model to refresh distances.
 */
package app.routes.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.quavimex.cleverguide.R
import com.quavimex.cleverguide.ui.home.places.PlacesViewModel
import com.quavimex.common.compose.AnimatedPopupButton
import com.quavimex.common.compose.PlaceListScreen
import com.quavimex.common.compose.rememberStateWithLifecycle
import app.dialogs.LocationPermissionDialog
import app.download.model.NavigationMode
import app.places.PlacesState
import app.places.SortingPanel
import app.util.SharedUtils
import app.theme.tokens.LocalAppDimensions
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.layout.Arrangement

// region Places Tab Content

@Composable
internal fun PlacesTabContent(
    state: PlacesState,
    listState: LazyGridState,
    sortOptions: List<String>,
    selectPlace: (Int) -> Unit,
    closeSortingPanel: () -> Unit,
    openSortingPanel: () -> Unit,
    selectSortOption: (String) -> Unit,
    onRequestPermissionClosing: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val dimensions = LocalAppDimensions.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box stacks its children, so the button and panel draw over the list, pinned to its
        // bottom end.
        Box(modifier = Modifier.fillMaxSize()) {
            PlaceListScreen(
                places = state.places,
                listState = listState,
                selectPlace = selectPlace,
            )

            // align is a BoxScope modifier, so this has to be built inside the Box.
            val fabModifier = Modifier.align(Alignment.BottomEnd)
            // The sort button is shown only while the first visible item index and its scroll offset
            // are both 0. Any other value hides it.
            AnimatedPopupButton(
                text = SharedUtils.getStringResource(R.string.lbl_sort) ,
                enabled = (listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0),
                modifier = fabModifier,
                onClick = openSortingPanel
            )

            // Uses the same Alignment.BottomEnd as the sort button, so the panel opens where
            // the button sits.
            val sortingOverlayModifier = Modifier.align(Alignment.BottomEnd)
                .run { q.o0_2.g(this) }

            // Visibility comes from state.openSortingPanel, so the panel follows view model state
            // rather than local composition state.
            SortingPanel.showSortingPanel(
                show = state.openSortingPanel,
                options = sortOptions,
                selectedOption = state.selectedSortOption,
                modifier = sortingOverlayModifier,
                onClose = closeSortingPanel,
                onOptionSelected =selectSortOption
            )
        }

        // The find-location, close-modal and connection-dialog callbacks are no-op objects, so
        // only permission closing reaches the view model. That lambda is remembered per
        // onRequestPermissionClosing reference, so the same instance is passed until the reference
        // changes.
        LocationPermissionDialog.showLocationPermissionDialog(
            navigationMode = NavigationMode.Sorting,
            findLocation = NoOpAction,
            closeModal = NoOpCallback,
            showRequestLocationDialog = state.showRequestLocationDialog,
            onRequestPermissionClosing = remember(onRequestPermissionClosing) { { onRequestPermissionClosing() } },
            setOpenConnectionDialog = NoOpDismiss,
        )

    }
}

// endregion

// region Places Tab Screen

@Composable
fun PlacesTabScreen(modifier: Modifier = Modifier) {
    val viewModel: PlacesViewModel = hiltViewModel()
    // Reading .value subscribes this composable to uiState, so each new state recomposes the
    // screen and its content.
    val state = rememberStateWithLifecycle(viewModel.uiState).value
    // Grid scroll state lives in the view model, so the list position lasts as long as the view
    // model.
    val listState = viewModel.scrollState
    val list = viewModel.sortOptions


    PlacesTabContent(
        state = state,
        listState = listState,
        sortOptions = list,
        selectPlace = viewModel::selectPlace,
        closeSortingPanel = viewModel::closeSortingPanel,
        openSortingPanel = viewModel::openSortingPanel,
        selectSortOption = viewModel::selectSortOption,
        onRequestPermissionClosing =viewModel::onRequestPermissionClosing,

        modifier = modifier,
    )

    viewModel.userLocation.run {
        // Keyed on userLocation, refreshDistance(false) runs on first composition and again
        // whenever userLocation changes by equality.
        LaunchedEffect(this) {
            viewModel.refreshDistance(false)
        }
    }
}

// endregion
