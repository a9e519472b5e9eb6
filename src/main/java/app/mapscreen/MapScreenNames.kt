package app.mapscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.model.ItemGroup
import app.model.VoiceConfig
import app.model2.AudioZone
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.quavimex.common.compose.MapboxView
import com.quavimex.common.compose.rememberStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

// The names the route map screen uses for the map view and the state collection.

/** The flow's values while the screen is at least started (rememberStateWithLifecycle). */
@Composable
fun <T> StateFlow<T>.rememberStateWithLifecycle(): State<T> = rememberStateWithLifecycle(this)

/**
 * MapboxView under the names the route map passes: the audio zones show while [audioEnabled],
 * [voiceConfig] is the selected marker, [goToPlace] follows the camera's moves.
 */
@Composable
fun MapboxView(
    focusCurrentLocation: Boolean,
    voiceConfigs: List<VoiceConfig>?,
    itemGroups: List<ItemGroup>?,
    audioZones: List<AudioZone>,
    audioEnabled: Boolean,
    voiceConfig: VoiceConfig?,
    goToPlace: (Point, Double) -> Unit,
    focusCurrentLocationEnded: () -> Unit,
    markerClick: (Int) -> Unit,
    mapClick: () -> Unit,
    mapView: MapView?,
) = MapboxView(
    focusCurrentLocation = focusCurrentLocation,
    voiceConfigs = voiceConfigs,
    itemGroups = itemGroups,
    audioZones = audioZones,
    showAudioZones = audioEnabled,
    selectedVoiceConfig = voiceConfig,
    onCameraMoved = goToPlace,
    focusCurrentLocationEnded = focusCurrentLocationEnded,
    markerClick = markerClick,
    mapClick = mapClick,
    mapView = mapView,
)
