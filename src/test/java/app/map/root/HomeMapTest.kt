package app.map.root

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.map.root.MapGraph.Companion.idleMain
import app.map.root.MapGraph.Companion.waitUntil
import app.route.player.MapScreen
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.plugin.locationcomponent.location
import com.quavimex.cleverguide.ui.home.map.MapViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.AppTheme
import java.util.Locale

/** The home map tab: its screen, its view model and the map it builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeMapTest {
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** The compose rule's host activity, registered as a test app's manifest would. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private val graphs = ArrayList<MapGraph>()

    /** The map applies the guide language as the process's default locale; later tests get theirs back. */
    private val locale = Locale.getDefault()

    /** The view models end with the test, as they do when their screen goes. */
    @After
    fun tearDown() {
        graphs.forEach { it.clear() }
        Locale.setDefault(locale)
    }

    private fun start() = MapGraph.start().also { graphs.add(it) }

    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The sample guide downloaded and the map tab shown in the compose host, as Home shows it. */
    private fun showMap(graph: MapGraph = start()): MapViewModel {
        graph.appContext.activity().value = compose.activity
        val viewModel = graph.homeMap()
        compose.setContent { AppTheme { MapScreen(viewModel, Modifier.testTag("home map")) } }
        compose.waitForIdle()
        return viewModel
    }

    private fun MapboxMap.featuresAt(point: Point, vararg layers: String): List<QueriedFeature> {
        var result: List<QueriedFeature> = emptyList()
        queryRenderedFeatures(RenderedQueryGeometry(pixelForCoordinate(point)), RenderedQueryOptions(layers.toList(), null)) {
            result = it.value!!
        }
        return result
    }

    private val church = Point.fromLngLat(29.901, 59.851)

    /** The layers a tap on the map queries (MapStyleLoader). */
    private val layers = arrayOf("UnclusteredLayer", "cluster-0", "cluster-15", "cluster-50", "cluster-100")

    @Test
    fun theMapShowsThePlacesOfTheChosenCategoriesAsClusteredMarkersAndTheRoutesAsLines() {
        grantLocation()
        val graph = start()
        val viewModel = showMap(graph)
        val mapView = viewModel.mapView!!
        assertTrue(mapView.isAttachedToWindow)
        // The screen takes the modifier Home gives it.
        compose.onNodeWithTag("home map").assertExists()
        val map = mapView.getMapboxMap()
        val style = map.getStyle()!!

        // The default category (1) is chosen, so the river bridge (category 2) is left out.
        val places = style.getSource("geojson.source") as GeoJsonSource
        assertTrue(places.cluster)
        assertEquals(listOf("101", "102", "104"), places.features.map { it.getStringProperty("id") })
        // Each marker draws its category's image.
        val markers = style.getLayer("UnclusteredLayer") as SymbolLayer
        assertEquals("fa-landmark", (markers.iconImage as Expression).evaluate(places.features[0], 16.0))
        assertTrue(style.hasStyleImage("fa-landmark"))
        // Every route is a line in its colour, the one without a colour in the default colour.
        val routes = style.getSource("route.source") as GeoJsonSource
        assertEquals(
            listOf("rgba(116, 175, 173, 1.0)", "rgba(116, 175, 173, 1.0)", "rgba(230, 25, 75, 1.0)"),
            routes.features.map { it.getStringProperty("color") },
        )
        assertNotNull(style.getLayer("RoutesLayer"))

        // Centred on the markers: the old church shows as a marker where it stands.
        assertEquals(listOf("101"), map.featuresAt(church, "UnclusteredLayer").map { it.feature.getStringProperty("id") })
        // A single marker is in no cluster layer.
        assertEquals(listOf("UnclusteredLayer"), map.featuresAt(church, *layers).map { it.layer })
        // Zoomed out, close markers become one cluster with their count.
        map.setCamera(CameraOptions.Builder().zoom(12.0).build())
        val cluster = map.featuresAt(church, *layers).single()
        assertEquals("cluster-0", cluster.layer)
        assertEquals(3, cluster.feature.getNumberProperty("point_count").toInt())

        // Choosing the second category too (the filter screen saves it) adds its place.
        runBlocking { graph.appContext.setCategoryIds(listOf(1, 2)) }
        waitUntil { places.features.size == 4 }
        assertEquals("103", places.features[2].getStringProperty("id"))
    }

    @Test
    fun tappingAMarkerShowsItsCardWhichOpensThePlaceOrARouteAndTappingTheMapClearsIt() {
        grantLocation()
        val graph = start()
        val viewModel = showMap(graph)
        val map = viewModel.mapView!!.getMapboxMap()
        val targets = graph.navigationTargets()

        map.dispatchMapClick(church)
        compose.waitForIdle()
        compose.onNodeWithText("1. Old Church").assertExists()
        assertTrue(viewModel.selectedPlaceFlow.value!!.image.endsWith("/301.jpg"))
        val selected = map.getStyle()!!.getSource("selected.geojson.source") as GeoJsonSource
        assertEquals(listOf("101"), selected.features.map { it.getStringProperty("id") })

        // The card opens the place's page; its chips (the routes' numbers) open the routes.
        compose.onNodeWithText("1. Old Church", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Route 3").assertExists()
        compose.onNodeWithText("Route 1").performClick()
        assertEquals(listOf("PlaceDetails/101", "RouteDetails/11"), targets)

        // A tap beside the markers clears the selection.
        map.dispatchMapClick(Point.fromLngLat(29.95, 59.80))
        compose.waitForIdle()
        compose.onNodeWithText("1. Old Church").assertDoesNotExist()
        assertEquals(emptyList<Any>(), selected.features)

        // A tap on a cluster zooms in until its places show.
        map.setCamera(CameraOptions.Builder().zoom(12.0).build())
        map.dispatchMapClick(Point.fromLngLat(29.902, 59.852))
        assertTrue(map.cameraState.zoom > 14.0)
    }

    @Test
    fun theMyLocationButtonFliesToTheUsersPositionOnceThePermissionIsGiven() {
        val viewModel = showMap()
        val mapView = viewModel.mapView!!

        // Without the permission the map asks for it.
        compose.onNodeWithText("Location access").assertExists()
        compose.onNodeWithText("Allow").performClick()
        val request = shadowOf(compose.activity).lastRequestedPermission
        grantLocation()
        compose.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        compose.waitForIdle()
        compose.onNodeWithText("Location access").assertDoesNotExist()

        // The round button (its location-arrow glyph) flies to the next position reported.
        compose.onNodeWithText("\uf124").performClick()
        idleMain()
        mapView.location.updatePuckPosition(Point.fromLngLat(30.3, 59.9))
        assertEquals(Point.fromLngLat(30.3, 59.9), mapView.getMapboxMap().cameraState.center)
        // Once there, later positions leave the camera alone.
        mapView.location.updatePuckPosition(Point.fromLngLat(30.4, 59.95))
        assertEquals(Point.fromLngLat(30.3, 59.9), mapView.getMapboxMap().cameraState.center)
    }

    @Test
    fun showOnMapOpensTheMapCentredOnThePlaceWithItSelected() {
        grantLocation()
        val graph = start()
        // As the place page's "show on map" leaves it, before the map tab is first shown.
        graph.showOnMap.value = 102
        val viewModel = showMap(graph)
        val map = viewModel.mapView!!.getMapboxMap()
        assertEquals(Point.fromLngLat(29.902, 59.852), map.cameraState.center)
        assertEquals(17.0, map.cameraState.zoom, 0.0)
        compose.onNodeWithText("2. Town Hall").assertExists()
        assertNull(graph.showOnMap.value)

        // Again from another place's page, coming back to the map shown before.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        graph.showOnMap.value = 104
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
        assertEquals(Point.fromLngLat(29.904, 59.854), map.cameraState.center)
        compose.onNodeWithText("4. Market Square").assertExists()
    }
}
