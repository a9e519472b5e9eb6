/*
 * Robolectric tests of the route screen's tabs. Each test builds the shared graph through
 * RouteScreenRules and takes its view models from one navigation entry, so the composables and the
 * test hold the same instances. Asynchronous results are awaited with the graph's idleUntil, which
 * pumps the compose rule and the main looper between checks. Navigation is observed by subscribing
 * to the navigator's route flow before the action that emits. The tour service is the graph's
 * recording double, so tour starts and stops show up as strings in backgroundCalls.
 */
package com.quavimex.cleverguide.ui.route

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.download.model.PlaybackState
import app.mapscreen.MapEntry
import app.route.RoutePlacesScreen
import app.route.TabScreen
import app.service2.AudioBackgroundServiceStateWithExtra
import app.ui.info.InfoScreen
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import com.quavimex.cleverguide.ui.route.info.InfoViewModel
import com.quavimex.cleverguide.ui.route.map.MapViewModel
import com.quavimex.cleverguide.ui.route.places.PlacesViewModel
import com.quavimex.common.compose.TopLevelDestination
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ShadowYandexMetrica

/** The route screen's tabs, each on route 11 of the downloaded sample guide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowYandexMetrica::class], instrumentedPackages = ["com.yandex.metrica.YandexMetrica"])
class RouteScreenTest {
    @get:Rule
    val rules = RouteScreenRules()

    /**
     * A getter, so the application context of the running Robolectric environment is fetched on
     * each use rather than held.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Grants both location permissions through the Robolectric shadow, so the screens' permission
     * checks see them as granted.
     */
    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The tour's state as the service holds it while the route's tour runs. */
    private fun tourRuns() = rules.graph.audio.setAudioState(
        AudioBackgroundServiceStateWithExtra(11, PlaybackState.NONE, null, null, null, null, null)
    )

    /**
     * The coroutine starts undispatched on the unconfined dispatcher, so it is already collecting
     * when the action under test runs, and the first route emitted completes the Deferred. Callers
     * read it with getCompleted, which throws if nothing arrived.
     */
    private fun nextRoute() =
        GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { rules.graph.navigator.routes().first() }

    @Test
    fun theInfoTabShowsTheRouteTheSearchFiltersItsPlacesAndBackWarnsWhileTheTourRuns() {
        val graph = rules.graph
        val compose = rules.compose
        val entry = graph.routeEntry(11)
        // Both come out of the store routeEntry already filled, so they are the instances
        // TabScreen and InfoScreen find through the owner Host provides.
        val route = ViewModelProvider(entry)[RouteViewModel::class.java]
        val places = ViewModelProvider(entry)[PlacesViewModel::class.java]
        compose.setContent {
            graph.Host(entry) {
                Column {
                    // The title is read once, when this composition runs, from the route view
                    // model's current state.
                    TabScreen(TopLevelDestination.HOME, route.uiState.value.title, route::onBackClicked, true)
                    InfoScreen(Modifier, selectMapTab = {})
                }
            }
        }
        compose.waitForIdle()
        // The title may match more than one node, so the first match is taken instead of requiring
        // a single node.
        compose.onAllNodesWithText("Historic centre").onFirst().assertExists()
        compose.onNodeWithText("The historic centre: the old church", substring = true).assertExists()
        val info = ViewModelProvider(entry)[InfoViewModel::class.java].currentInfoState
        // Only file names are compared, because the folders in the image paths depend on where the
        // graph unpacked the guide.
        assertEquals(listOf("311.jpg"), info.images().map { it.substringAfterLast('/') })

        // The search icon opens the search field; the text filters the route's places.
        compose.onNodeWithText("\uf002").performClick()
        compose.waitForIdle()
        compose.onNode(hasSetTextAction()).performTextInput("Town")
        // The filter result arrives asynchronously, so the list is polled until only the matching
        // place is left.
        graph.idleUntil { places.itemsList.value.map { it.name } == listOf("Town Hall") }

        // Back returns Home; while the tour runs it warns first.
        val back = nextRoute()
        route.onBackClicked()
        // No tour state has been set yet, so back navigates at once and the collector already
        // holds "Back".
        assertEquals("Back", back.getCompleted())
        tourRuns()
        route.onBackClicked()
        // After tourRuns sets the audio state for route 11, the same call now raises the warning
        // flag.
        assertTrue(route.uiState.value.showStartedRouteWarning)
    }

    @Test
    fun startingTheTourRunsTheChecksStartsTheServiceAndOpensTheMapAndAgainStopsIt() {
        // Permission and an enabled GPS provider are set up first, so the start checks that the
        // test name refers to can pass.
        grantLocation()
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val graph = rules.graph
        val compose = rules.compose
        val entry = graph.routeEntry(11)
        var mapTab = false
        compose.setContent { graph.Host(entry) { InfoScreen(Modifier, selectMapTab = { mapTab = true }) } }
        val info = ViewModelProvider(entry)[InfoViewModel::class.java].currentInfoState

        compose.onNodeWithText("Start the tour").performClick()
        // The selectMapTab callback is the signal that the start went through; polling lets the
        // checks finish on the main looper.
        graph.idleUntil { mapTab }
        // Keeps only tour starts and awaitStop, so other BackgroundManager calls recorded in
        // between don't upset the comparison.
        fun tourCalls() = graph.backgroundCalls.filter { it.startsWith("startTour") || it == "awaitStop" }
        assertEquals(listOf("startTour 11"), tourCalls())
        // The map is to show the route's first place; the info tab knows the tour runs.
        assertEquals(101, graph.showOnMap.value)
        // The double's startTour sets the audio state for route 11, which is what the info state
        // reports here.
        graph.idleUntil { info.isTrackingAudio() }

        mapTab = false
        // A second press while the tour runs stops it: the double records awaitStop and clears the
        // audio state, and the map tab is not selected again.
        compose.onNodeWithText("Start the tour").performClick()
        graph.idleUntil { !info.isTrackingAudio() }
        assertEquals(listOf("startTour 11", "awaitStop"), tourCalls())
        assertTrue(!mapTab)
    }

    @Test
    fun theRouteMapShowsTheLineThePlacesTheAudioZonesAndSpeakersAndSkipMovesOn() {
        // The tour state is set before the map is composed, so the map starts with the tour for
        // route 11 already running.
        grantLocation()
        tourRuns()
        val graph = rules.graph
        val compose = rules.compose
        val entry = graph.routeEntry(11)
        compose.setContent { graph.Host(entry) { MapEntry() } }
        val viewModel = ViewModelProvider(entry)[MapViewModel::class.java]
        // The map view is expected to exist once MapEntry has been composed. Its style loads
        // later, so the audio zone source is awaited before the style is read.
        val map = viewModel.mapView!!.getMapboxMap()
        graph.idleUntil { (map.getStyle()?.getSource("audiozone.source") as GeoJsonSource?)?.features?.size == 3 }
        val style = map.getStyle()!!

        // Markers carry their place id as a string property, and the route's three places appear
        // in this order.
        assertEquals(listOf("101", "102", "104"), (style.getSource("geojson.source") as GeoJsonSource).features.map { it.getStringProperty("id") })
        // The route line is one feature.
        assertEquals(1, (style.getSource("route.source") as GeoJsonSource).features.size)
        assertEquals(3, (style.getSource("speaker.source") as GeoJsonSource).features.size)
        val zones = style.getLayer("AudioZoneLayer") as FillLayer
        assertEquals(0.4, zones.fillOpacity!!, 0.0)
        assertEquals(15.0, zones.minZoom!!, 0.0)
        assertEquals(Visibility.VISIBLE, zones.visibility)
        val speakers = style.getLayer("SpeakerLayer") as SymbolLayer
        assertEquals("speaker", speakers.iconImage)
        assertEquals(Visibility.VISIBLE, speakers.visibility)

        // A tapped place with audio is selected; skip moves the tour to the next audio.
        map.dispatchMapClick(Point.fromLngLat(29.901, 59.851))
        // Selection resolves after the click is handled, so it is polled rather than asserted at
        // once.
        graph.idleUntil { viewModel.selectedPlaceFlow.value?.id == 101 }
        viewModel.skip()
        // The double records skip as the bare method name, because its only argument, if any, is
        // the coroutine continuation that the proxy drops.
        graph.idleUntil { "skip" in graph.backgroundCalls }
    }

    @Test
    fun thePlacesTabListsThePlacesInOrderReversesWithItsExplanationShowsDistancesAndOpensAPage() {
        val graph = rules.graph
        val compose = rules.compose
        val entry = graph.routeEntry(11)
        val route = ViewModelProvider(entry)[RouteViewModel::class.java]
        compose.setContent {
            graph.Host(entry) {
                Column {
                    TabScreen(TopLevelDestination.PLACES, route.uiState.value.title, route::onBackClicked, true)
                    RoutePlacesScreen()
                }
            }
        }
        val places = ViewModelProvider(entry)[PlacesViewModel::class.java]
        fun names() = places.itemsList.value.map { it.name }
        // The list is already filled in route order on the first read, without any waiting.
        assertEquals(listOf("Old Church", "Town Hall", "Market Square"), names())
        // The tab asks for the location; declined, the list stays without distances.
        compose.onNodeWithText("Not now").performClick()
        compose.waitForIdle()

        // The order icon reverses the route; the explanation shows while fewer than two were seen.
        places.locationFlow.value = Location("").apply { latitude = 59.851; longitude = 29.901 }
        compose.onNodeWithText("\uf362").performClick()
        graph.idleUntil { names() == listOf("Market Square", "Town Hall", "Old Church") }
        assertTrue(route.uiState.value.showReverseOrderExplanation)
        val hall = places.itemsList.value[1]
        // Town Hall is the middle place, so it stays second after the reversal and its order label
        // reads "2".
        assertEquals("2", hall.order)
        // The same Location.distanceTo is used from the set point to the coordinates the test
        // expects for Town Hall. A step of 0.001° in both directions at this latitude is about 125
        // m, which is why the unit is metres.
        val expected = Location("").apply { latitude = 59.851; longitude = 29.901 }
            .distanceTo(Location("").apply { latitude = 59.852; longitude = 29.902 })
        assertEquals(expected, hall.distance, 0.01f)
        assertEquals("m", hall.unit)

        val page = nextRoute()
        compose.onNodeWithText("Town Hall").performClick()
        // The place page route must end with the place id and carry the route as a query argument.
        // The whole route string is passed as the message, so a mismatch shows it.
        assertTrue(page.getCompleted(), page.getCompleted().endsWith("/102?routeId=11"))
    }
}
