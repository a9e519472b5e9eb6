/*
 * Builds the map screen in three layers: MapEntry gets a Hilt-provided MapViewModel, MapRoute
 * reads its state and binds its methods as callbacks, and MapContent lays everything out without
 * touching the view model. MapRoute also keeps a MapLifecycleObserver registered while it is in
 * composition, so the map is recentered on every start. User actions travel back up as lambdas
 * into the view model, and the state it exposes drives recomposition.
 */
package app.mapscreen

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import com.quavimex.cleverguide.ui.route.map.MapViewModel
import com.quavimex.common.compose.MapboxView
import com.quavimex.common.compose.rememberStateWithLifecycle
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import app.model.MapPoint
import app.model2.AudioZone
import app.route.player.MapUiState
import app.route.player.RouteControls
import app.dialogs.SecondaryPermissionDialog
import app.dialogs.LocationPermissionDialog
import app.icons.AppIcon
import app.icons.currentLocationIcon
import app.theme.tokens.LocalAppDimensions
import app.download.model.NavigationMode

/**
 * Composable entry-point. Requires a [MapViewModel] via Hilt.
 */
@Composable
fun MapEntry(modifier: Modifier = Modifier) {
    // The view model comes from the nearest ViewModelStoreOwner, so the same instance survives
    // recomposition and configuration changes.
    MapRoute(viewModel = hiltViewModel(), modifier = modifier)
}

/**
 * Connects MapViewModel to the stateless MapContent; because the view model and lifecycle owner
 * are parameters, a caller can supply its own.
 */
@Composable
fun MapRoute(
    viewModel: MapViewModel,
    modifier: Modifier = Modifier,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // The by delegate reads the current value on each recomposition, so a new uiState value
    // surfaced by rememberStateWithLifecycle recomposes this function.
    val state by rememberStateWithLifecycle(viewModel.uiState)

    // The effect is keyed on lifecycleOwner, so a new owner detaches the observer from the old
    // lifecycle and attaches a fresh one; onDispose keeps the observer from outliving the screen.
    DisposableEffect(lifecycleOwner) {
        val mapLifecycleObserver = MapLifecycleObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(mapLifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(mapLifecycleObserver)
        }
    }

    // These values are read straight from the view model on each composition, not through uiState;
    // mapView may still be null and is passed on as is.
    val mapView = viewModel.mapView
    val selected = viewModel.selectedPlaceState.value
    val audioEnabled = viewModel.audioEnabledState.value
    val selectedMarker = viewModel.voiceConfigState.value

    MapContent(
        state = state,
        mapView = mapView,
        audioZones = selected,
        audioEnabled = audioEnabled,
        selectedMarker = selectedMarker,
        onRequestPermissionClosing = viewModel::onRequestPermissionClosing,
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
        skip = viewModel::skip,
        mapClick = viewModel::mapClick,
        modifier = modifier,
    )
}

/**
 * Holds no state of its own: every value arrives as a parameter and every action leaves through a
 * lambda.
 */
@Composable
fun MapContent(
    state: MapUiState,
    mapView: MapView?,
    audioZones: List<AudioZone>,
    selectedMarker: MapPoint? = null,
    audioEnabled: Boolean,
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
    skip: () -> Unit,
    mapClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once from the composition local and used for the location button's spacing.
    val dimensions = LocalAppDimensions.current
    // Box draws its children in order, so the controls and location button declared after the
    // column sit on top of the map.
    Box(modifier) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
        ) {
            // The first three state fields are passed by position, so their order must match
            // MapboxView's parameters; selectedMarker is passed in as voiceConfig.
            MapboxView(
                state.currentPlace,
                state.selectedPlace,
                state.itemGroup,
                audioZones = audioZones,
                audioEnabled = audioEnabled,
                voiceConfig = selectedMarker,
                goToPlace = { point: Point, _: Double -> },
                focusCurrentLocationEnded = focusCurrentLocationEnded,
                markerClick = markerClick,
                mapClick = mapClick,
                mapView = mapView,
            )

            // Dialogs
            LocationPermissionDialog(
                NavigationMode.Orientation,
                {},
                {},
                state.showPermissionRequest,
                { onRequestPermissionClosing() },
                {},
            )

            // Given state.request together with the view model's audio-switch confirm and dismiss
            // handlers.
            SecondaryPermissionDialog(
                state.request,
                stopShowingAudioSwitchConfirmation,
                stopShowingAudioSwitchDismiss,
            )
        }

        // Floating controls overlay at the bottom of the screen
        RouteControls(
            Modifier.align(Alignment.BottomCenter),
            state.voiceGuidanceInfo,
            state.isPlaying,
            state.isRouteVisible,
            state.canSkip,
            goToPlace,
            play,
            pause,
            showRoute,
            goToRoute,
            skip,
        )

        // Button that moves the camera to the current location
        Box(
            modifier = Modifier
                .padding(dimensions.paddingMedium)
                .alpha(0.8f)
                .background(Color.LightGray, CircleShape)
                .align(Alignment.CenterEnd)
                .clip(CircleShape)
                .clickable { flyToCurrentLocation() }
        ) {
            // The enclosing modifiers apply in order: padding first leaves a margin outside the
            // grey circle, and clip comes before clickable so touches and their feedback stay
            // inside the circle.
            AppIcon(
                currentLocationIcon,
                Modifier
                    .align(Alignment.CenterStart)
                    .padding(dimensions.paddingMedium),
                32,
                Color.Black,
            )
        }
    }
}
