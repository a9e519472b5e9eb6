/*
 * Hosts an existing Mapbox MapView inside Compose and frames the map camera around a set of
 * points. While the composable is in composition, it registers a lifecycle observer for the map
 * view, and it destroys the view when it leaves composition. The second MapboxView overload
 * forwards to the first under different argument names and always shows the user location.
 * fitCameraToPoints builds a camera that fits all points with fixed padding and applies it to the
 * map.
 */
package com.quavimex.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import app.model.ItemGroup
import app.model.MapPoint
import app.model2.AudioZone
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

@Composable
fun MapboxView(
    focusCurrentLocation: Boolean,
    voiceConfigs: List<MapPoint>? = null,
    itemGroups: List<ItemGroup>? = null,
    showUserLocation: Boolean = true,
    audioZones: List<AudioZone>? = null,
    showAudioZones: Boolean = false,
    selectedVoiceConfig: MapPoint? = null,
    onCameraMoved: (Point, Double) -> Unit = { p, _ -> },
    focusCurrentLocationEnded: () -> Unit,
    markerClick: (Int) -> Unit,
    mapClick: () -> Unit,
    mapView: MapView?,
){
    // A null map view renders nothing and registers no observer.
    mapView?.let {
        val myObserver = remember {
            MapboxViewLifecycleObserver(it)
        }
        val lifecycle = LocalLifecycleOwner.current.lifecycle

        DisposableEffect(lifecycle) {
            lifecycle.addObserver(myObserver)
            onDispose {
                lifecycle.removeObserver(myObserver)
                // Disposal destroys the map view, so a MapView passed here has been destroyed once
                // this composable leaves composition or the lifecycle key changes.
                it.onDestroy()
            }
        }

        // The factory hands back the caller's MapView instead of creating one, so the caller is
        // responsible for creating it.
        AndroidView(
            factory = { mapView },
            update = {

            })
    }
}




fun MapboxMap.fitCameraToPoints(points: List<MapPoint>) {
    fun computeCameraForPoints(map: MapboxMap, points: List<MapPoint>, attempts: Int): CameraOptions {
        val geographicPoints = points.map { Point.fromLngLat(it.location.longitude, it.location.latitude) }.toList()
        var camera = map.cameraForCoordinates(
            geographicPoints,
            EdgeInsets(60.0, 60.0, 60.0, 60.0)
        )

        // Recompute up to three more times while the zoom stays at or below 3
        val currentZoom = camera.zoom ?: 0.0
        // A zoom of 3 or less, or a missing zoom read as 0, triggers another computation. Attempts
        // counts 0, 1 and 2, so a camera that stays at zoom 2 is computed four times and the last
        // result is used.
        if (currentZoom <= 3.0 && attempts < 3) {
            camera = computeCameraForPoints(map, points, attempts + 1)
        }

        return camera
    }

    setCamera(computeCameraForPoints(this, points, 0))
}

/** [fitCameraToPoints] as the style loader calls it, with the map as first argument. */
@JvmName("fitMapCameraToPoints")
fun fitCameraToPoints(map: MapboxMap, points: List<MapPoint>) = map.fitCameraToPoints(points)

/** [MapboxView] under the argument names the route map screen uses. */
@Composable
fun MapboxView(
    focusCurrentLocation: Boolean,
    voiceConfigs: List<MapPoint>?,
    itemGroups: List<ItemGroup>?,
    audioZones: List<AudioZone>,
    audioEnabled: Boolean,
    voiceConfig: MapPoint?,
    goToPlace: (Point, Double) -> Unit,
    focusCurrentLocationEnded: () -> Unit,
    markerClick: (Int) -> Unit,
    mapClick: () -> Unit,
    mapView: MapView?,
) = MapboxView(
    focusCurrentLocation, voiceConfigs, itemGroups, true, audioZones, audioEnabled, voiceConfig, goToPlace,
    focusCurrentLocationEnded, markerClick, mapClick, mapView,
)
