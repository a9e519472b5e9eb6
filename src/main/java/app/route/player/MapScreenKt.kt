/*
 * Shows a map screen driven by a MapViewModel obtained from Hilt. MapScreen attaches a
 * MapViewModelObserver to the lifecycle, reads the view model's UI state and selected place, and
 * forwards them with view-model callbacks into MapContent. MapContent stacks the map and two
 * dialogs, then overlays route controls and a round button that centers the map on the current
 * location. The view model's mapView reaches both MapboxView and the observer, which rebuilds the
 * place list on ON_START only when that view is set.
 */
package app.route.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import com.quavimex.cleverguide.ui.home.map.MapViewModel
import com.quavimex.common.compose.MapboxView
import com.quavimex.common.compose.rememberStateWithLifecycle
import com.mapbox.maps.MapView
import dialog.AudioSwitchConfirmationDialog
import app.dialogs.LocationPermissionDialog
import app.icons.AppIcon
import app.icons.AppIcons
import model.Place
import app.download.model.NavigationMode
import theme.LocalDimensions

/**
 * Stateless layout: every user action goes out through a callback, and all shown data comes from
 * state and item.
 */
@Composable
fun MapContent(
    state: MapUiState,
    item: Place?,
    onRequestPermissionClosing: () -> Unit,
    flyToCurrentLocation: () -> Unit,
    focusCurrentLocationEnded: () -> Unit,
    markerClick: (Int) -> Unit,
    play: () -> Unit,
    pause: () -> Unit,
    showRoute: () -> Unit,
    goToRoute: (Int) -> Unit,
    goToPlace: () -> Unit,
    stopShowingAudioSwitchConfirmation: () -> Unit,
    stopShowingAudioSwitchDismiss: () -> Unit,
    mapClick: () -> Unit,
    modifier: Modifier = Modifier,
    mapView: MapView? = null,
) {
    val dimensions = LocalDimensions.current
    // Box draws children in order, so the route controls and the location button declared after
    // the Column paint over the map.
    Box(modifier) {
        Column(
            Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
        ) {
            // The selected item is passed unchanged, and may be null; the two-argument callback is
            // a no-op.
            MapboxView(
                state.focusCurrentLocation,
                state.places,
                state.routes,
                false,
                null,
                false,
                item,
                { _, _ -> },
                focusCurrentLocationEnded,
                markerClick,
                mapClick,
                mapView,
            )
            // Visibility follows state.showPermissionRequest. Only the closing callback does work;
            // the other three callbacks are empty.
            LocationPermissionDialog(
                NavigationMode.Orientation,
                {},
                {},
                state.showPermissionRequest,
                { onRequestPermissionClosing() },
                {},
            )
            // Both outcomes go straight to the view model, which presumably clears
            // state.audioSwitchConfirmation.
            AudioSwitchConfirmationDialog(
                state.audioSwitchConfirmation,
                stopShowingAudioSwitchConfirmation,
                stopShowingAudioSwitchDismiss,
            )
        }
        // Anchored at the bottom center over the map; its final argument is null.
        RouteControls(
            Modifier.align(Alignment.BottomCenter),
            state.isPlacingRoute,
            state.showRoute,
            state.isRouteLoading,
            false,
            goToPlace,
            play,
            pause,
            showRoute,
            goToRoute,
            null,
        )
        // Round button that centers the map on the current location
        Box(
            Modifier
                .padding(dimensions.padding)
                .alpha(0.8f)
                .background(Color.LightGray, CircleShape)
                .align(Alignment.CenterEnd)
                .clip(CircleShape)
                .clickable { flyToCurrentLocation() }
        ) {
            AppIcon(
                AppIcons.myLocation,
                Modifier
                    .align(Alignment.CenterStart)
                    .padding(dimensions.padding),
                32,
                Color.Black,
            )
        }
    }
}

@Composable
fun MapScreen(
    modifier: Modifier = Modifier,
) {
    // Resolves MapViewModel through Hilt, scoped to the current ViewModelStoreOwner, then
    // delegates to the overload below.
    MapScreen(hiltViewModel<MapViewModel>(), modifier)
}

@Composable
fun MapScreen(
    viewModel: MapViewModel,
    modifier: Modifier = Modifier,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // Keyed on lifecycleOwner, so a new owner removes the old observer before adding a new one.
    DisposableEffect(lifecycleOwner) {
        val observer = MapViewModelObserver(viewModel)
        // addObserver replays events up to the current state, so ON_START reaches the observer at
        // once when the owner has already started.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer on dispose stops the lifecycle from holding the view model
            // after the screen leaves composition.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // The state is read here, so MapContent receives a plain MapUiState value rather than a
    // stream.
    val state = rememberStateWithLifecycle(viewModel.uiState).value
    val item = viewModel.selectedItem.value
    // Closing the permission dialog calls requestLocationPermission. Map clicks are given an empty
    // handler.
    MapContent(
        state = state,
        item = item,
        onRequestPermissionClosing = { viewModel.requestLocationPermission() },
        flyToCurrentLocation = viewModel::flyToCurrentLocation,
        focusCurrentLocationEnded = viewModel::focusCurrentLocationEnded,
        markerClick = viewModel::markerClick,
        play = viewModel::play,
        pause = viewModel::pause,
        showRoute = viewModel::showRoute,
        goToRoute = viewModel::goToRoute,
        goToPlace = viewModel::goToPlace,
        stopShowingAudioSwitchConfirmation = viewModel::stopShowingAudioSwitchConfirmation,
        stopShowingAudioSwitchDismiss = viewModel::stopShowingAudioSwitchDismiss,
        mapClick = {},
        modifier = modifier,
        mapView = viewModel.mapView,
    )
}
