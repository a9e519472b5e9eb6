package app.map.root

import android.Manifest
import android.app.Application
import app.map.root.MapGraph.Companion.idleMain
import app.map.root.MapGraph.Companion.waitUntil
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.locationcomponent.location
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 7's jobs on the home map, through its view model and the map it builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeMapTest {

    private fun MapboxMap.featuresAt(point: Point, vararg layers: String): List<QueriedFeature> {
        var result: List<QueriedFeature> = emptyList()
        queryRenderedFeatures(RenderedQueryGeometry(pixelForCoordinate(point)), RenderedQueryOptions(layers.toList(), null)) {
            result = it.value!!
        }
        return result
    }

    @Test
    fun theMapShowsThePlacesOfTheChosenCategoriesAsClusteredMarkersAndTheRoutesAsLines() {
        val graph = MapGraph.start()
        val viewModel = graph.homeMap()
        idleMain()
        val map = viewModel.mapView!!.getMapboxMap()
        val style = map.getStyle()!!

        // The default category (1) is chosen, so the river bridge (category 2) is left out.
        val places = style.getSource("geojson.source") as GeoJsonSource
        assertTrue(places.cluster)
        assertEquals(listOf("101", "102", "104"), places.features.map { it.getStringProperty("id") })
        // Each marker draws its category's image.
        val old = places.features[0]
        val markers = style.getLayer("UnclusteredLayer") as SymbolLayer
        assertEquals("fa-landmark", (markers.iconImage as Expression).evaluate(old, 16.0))
        assertTrue(style.hasStyleImage("fa-landmark"))
        // Every route is a line in its colour, the one without a colour in the default colour.
        val routes = style.getSource("route.source") as GeoJsonSource
        assertEquals(listOf("rgba(116, 175, 173, 1.0)", "rgba(116, 175, 173, 1.0)", "rgba(230, 25, 75, 1.0)"), routes.features.map { it.getStringProperty("color") })
        assertNotNull(style.getLayer("RoutesLayer"))

        // Centred on the markers: the old church shows as a marker where it stands.
        val church = Point.fromLngLat(29.901, 59.851)
        assertEquals(listOf("101"), map.featuresAt(church, "UnclusteredLayer").map { it.feature.getStringProperty("id") })
        // Zoomed out, close markers become one cluster with their count.
        map.setCamera(CameraOptions.Builder().zoom(12.0).build())
        val cluster = map.featuresAt(church, "UnclusteredLayer", "cluster-0", "cluster-15", "cluster-50", "cluster-100").single()
        assertEquals("cluster-0", cluster.layer)
        assertEquals(3, cluster.feature.getNumberProperty("point_count").toInt())

        // Choosing the second category too adds its place.
        runBlocking { graph.appContext.setCategoryIds(listOf(1, 2)) }
        waitUntil { places.features.size == 4 }
        assertEquals("103", places.features[2].getStringProperty("id"))
    }

    @Test
    fun tappingAMarkerShowsItsCardWhichOpensThePlaceOrARouteAndTappingTheMapClearsIt() {
        val graph = MapGraph.start()
        val viewModel = graph.homeMap()
        idleMain()
        val map = viewModel.mapView!!.getMapboxMap()
        val targets = graph.navigationTargets()

        map.dispatchMapClick(Point.fromLngLat(29.901, 59.851))
        idleMain()
        val card = viewModel.selectedPlaceFlow.value!!
        assertEquals(101, card.id)
        assertEquals("1. Old Church", card.name)
        assertTrue(card.image!!.endsWith("/301.jpg"))
        // The routes through the place, labelled with their numbers.
        assertEquals(listOf(11 to "1", 12 to "3"), card.routes.map { it.id to it.name })
        val selected = map.getStyle()!!.getSource("selected.geojson.source") as GeoJsonSource
        assertEquals(listOf("101"), selected.features.map { it.getStringProperty("id") })

        viewModel.goToPlace()
        viewModel.goToRoute(11)
        assertEquals(listOf("PlaceDetails/101", "RouteDetails/11"), targets)

        // A tap beside the markers clears the selection.
        map.dispatchMapClick(Point.fromLngLat(29.95, 59.80))
        idleMain()
        assertNull(viewModel.selectedPlaceFlow.value)
        assertEquals(emptyList<Any>(), selected.features)

        // A tap on a cluster zooms in until its places show.
        map.setCamera(CameraOptions.Builder().zoom(12.0).build())
        map.dispatchMapClick(Point.fromLngLat(29.902, 59.852))
        assertTrue(map.cameraState.zoom > 14.0)
    }

    @Test
    fun theMyLocationButtonFliesToTheUsersPosition() {
        val graph = MapGraph.start()
        shadowOf(graph.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val viewModel = graph.homeMap()
        idleMain()
        val mapView = viewModel.mapView!!

        viewModel.flyToCurrentLocation()
        idleMain()
        mapView.location.updatePuckPosition(Point.fromLngLat(30.3, 59.9))
        assertEquals(Point.fromLngLat(30.3, 59.9), mapView.getMapboxMap().cameraState.center)
        // Once there, later positions leave the camera alone.
        mapView.location.updatePuckPosition(Point.fromLngLat(30.4, 59.95))
        assertEquals(Point.fromLngLat(30.3, 59.9), mapView.getMapboxMap().cameraState.center)
    }

    @Test
    fun showOnMapOpensTheMapCentredOnThePlaceWithItSelected() {
        val graph = MapGraph.start()
        // As the place page's "show on map" leaves it.
        graph.showOnMap.value = 102
        val viewModel = graph.homeMap()
        idleMain()

        val camera = viewModel.mapView!!.getMapboxMap().cameraState
        assertEquals(Point.fromLngLat(29.902, 59.852), camera.center)
        assertEquals(17.0, camera.zoom, 0.0)
        assertEquals(102, viewModel.selectedPlaceFlow.value!!.id)
        assertNull(graph.showOnMap.value)
    }
}
