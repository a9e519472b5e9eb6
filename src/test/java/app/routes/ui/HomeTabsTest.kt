/*
 * Exercises the home screen's tabs through their view models and composables under Robolectric.
 * Each test builds a fresh HomeGraph, takes the view model it needs and hosts the screen in
 * HomeHost with a ModelStore holding that model. It then drives clicks and text input and checks
 * rendered nodes, view model state and the navigation targets recorded by the map graph. Changes
 * made off the main thread, such as downloads, permission answers and filter choices, are awaited
 * with the MapGraph companion's waitUntil. A rule chain registers the host activity before the
 * compose rule starts.
 */
package app.routes.ui

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.location.Location
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.map.root.MapGraph.Companion.idleMain
import app.map.root.MapGraph.Companion.waitUntil
import app.ui.filter.FilterRoute
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import com.quavimex.common.compose.BottomNavigation
import com.quavimex.common.compose.TopLevelDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ShadowYandexMetrica
import java.io.File

/** The home screen's tabs, through their view models and screens. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    qualifiers = "w360dp-h1400dp",
    shadows = [ShadowYandexMetrica::class, ShadowLocationServices::class],
    instrumentedPackages = ["com.yandex.metrica.YandexMetrica", "com.google.android.gms.location.LocationServices"],
)
/**
 * A screen 360dp wide and 1400dp tall.
 */
class HomeTabsTest {
    /**
     * This is not a rule by itself; it runs inside the chain below, so the activity is registered
     * before the rule launches it.
     */
    val compose = createComposeRule()

    /** The compose rule's host activity, registered as a test app's manifest would. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Without this registration the package manager would not know the compose rule's
            // ComponentActivity.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun theGuideTabShowsTheGuidesPhotosTextAndAudioPlayer() {
        val graph = HomeGraph()
        val info = graph.info()
        // The player is stored under the key audio200, which pairs it with the guide's audio id
        // 200 asserted below.
        val store = ModelStore(info, keyed = mapOf("audio200" to graph.player()))
        compose.setContent { HomeHost(graph.appState(), store) { InfoScreenWithViewModel() } }

        compose.onNodeWithText("A short walk through a sample town").assertExists()
        // The photos are the guide's images unpacked with it; the label's audio is the guide's.
        assertEquals(listOf("300.jpg"), info.info.images.map { File(it).name })
        assertTrue(File(info.info.images[0]).isFile)
        assertEquals(200, info.info.icon)
        // The inline player plays the guide's audio through the background service, and pauses it.
        compose.onNodeWithContentDescription("Play").performClick()
        compose.onNodeWithContentDescription("Pause").performClick()
        compose.onNodeWithContentDescription("Play").assertExists()
        // Only calls ending in 200, plus "pause", are kept, so other calls that the background
        // records cannot break the exact play-then-pause order.
        assertEquals(listOf("play 200", "pause"), graph.map.background.calls.filter { it.endsWith("200") || it == "pause" })
    }

    @Test
    fun theRoutesTabGroupsTheRoutesBySubGuideWithItsDownloadStateAndOpensThem() {
        val graph = HomeGraph()
        val routes = graph.routes()
        // The assertions below compare the navigation routes that clicks open with this list.
        val targets = graph.map.navigationTargets()
        compose.setContent { HomeHost(graph.appState(), ModelStore(routes)) { RoutesScreen() } }

        // The main guide's routes come first, then the sub-guide under its name and state.
        compose.onNodeWithText("1. Historic centre").assertExists()
        compose.onNodeWithText("2. Old town loop").assertExists()
        compose.onNodeWithText("3. Riverside walk").assertExists()
        compose.onNodeWithText("3 places").assertExists()
        // The text node includes the leading space and the bullet, so the match must be exact.
        compose.onNodeWithText(" • 1.80 km").assertExists()
        compose.onNodeWithText("Riverside").assertExists()
        compose.onNodeWithText("Download").assertExists()

        // The cards are the clickable nodes without text, in the grid's order (11, 13, 12).
        compose.onAllNodes(hasClickAction() and !hasText("Riverside"))[0].performClick()
        // Index 0 is route 11, the first card in the grid's order; the sub-guide's header then
        // opens SubGuide/4021.
        compose.onNodeWithText("Riverside").performClick()
        assertEquals(listOf("RouteDetails/11", "SubGuide/4021"), targets)

        // Once the sub-guide is downloaded, its label and its routes say so.
        GlobalScope.launch(Dispatchers.Default) { graph.downloads.addDownloadedGuides(listOf("4021")) }
        waitUntil { compose.onAllNodesWithText("Downloaded").fetchSemanticsNodes().isNotEmpty() }
        // Route 12 belongs to the sub-guide, and its selected state turns true once 4021 is in the
        // download set.
        assertTrue(routes.routeGroups.values.flatten().single { it.id == 12 }.selectedState.value)
    }

    @Test
    fun thePlacesTabSearchesSortsByDistanceFromTheUserAndByNameAndOpensAPlace() {
        // Set before the graph is built, so the location shadow returns this point whenever the
        // last location is read.
        ShadowLocationServices.lastLocation = Location("fused").apply { latitude = 59.8541; longitude = 29.9041 }
        val graph = HomeGraph()
        val places = graph.places()
        val targets = graph.map.navigationTargets()
        compose.setContent {
            HomeHost(graph.appState(), ModelStore(places)) {
                Column {
                    MainScaffold(TopLevelDestination.PLACES, false, {}, {})
                    PlacesTabScreen()
                }
            }
        }
        // A local function, so each call reads the current UI state and not a snapshot.
        fun names() = places.uiState.value.places.map { it.name }
        // The order before any sort is chosen.
        assertEquals(listOf("Old Church", "Town Hall", "River Bridge", "Market Square"), names())

        // The tab asks for the location; the user allows it and the system grants it.
        compose.onNodeWithText("Location access").assertExists()
        compose.onNodeWithText("Allow").performClick()
        compose.onNodeWithText("Location access").assertDoesNotExist()
        val fine = Manifest.permission.ACCESS_FINE_LOCATION
        val coarse = Manifest.permission.ACCESS_COARSE_LOCATION
        // Grants the permissions at the system level; the screen only learns of this through the
        // result emitted next.
        shadowOf(graph.context as Application).grantPermissions(fine, coarse)
        val granted = PackageManager.PERMISSION_GRANTED
        // As MainActivity hands the system's answer on.
        val answer = GlobalScope.launch(Dispatchers.Default) { graph.map.gate.emitProgress(1, arrayOf(fine, coarse), intArrayOf(granted, granted)) }
        // Waits both for the emission to finish and for the view model to publish a user location,
        // since sorting by distance needs that location.
        waitUntil { answer.isCompleted && places.userLocation.value != null }
        compose.waitForIdle()

        compose.onNodeWithText("Sort").performClick()
        compose.onNodeWithText("Distance").performClick()
        compose.waitForIdle()
        // Nearest first; the nearest place lies 5 to 20 metres from the user, so its label must
        // end in " m" and match a node exactly.
        assertEquals(listOf("Market Square", "River Bridge", "Town Hall", "Old Church"), names())
        val nearest = places.uiState.value.places[0]
        assertTrue(nearest.distance in 5f..20f)
        compose.onNodeWithText(nearest.formatDistance()).assertExists()
        assertTrue(nearest.formatDistance().endsWith(" m"))

        compose.onNodeWithText("Sort").performClick()
        compose.onNodeWithText("Name").performClick()
        compose.waitForIdle()
        // Alphabetical by name.
        assertEquals(listOf("Market Square", "Old Church", "River Bridge", "Town Hall"), names())

        // The top bar's search filters the list; clearing it shows every place again.
        compose.onNodeWithText("\uf002").performClick()
        // The search field is picked as the node that accepts text input.
        compose.onNode(hasSetTextAction()).performTextInput("church")
        compose.waitForIdle()
        compose.onNodeWithText("Town Hall").assertDoesNotExist()
        assertEquals(listOf("Old Church"), names())
        compose.onNodeWithText("\uf00d").performClick()
        compose.waitForIdle()
        // Clearing the search brings back all four places.
        assertEquals(4, names().size)
        compose.onNodeWithText("Town Hall").assertExists()

        compose.onNodeWithText("Old Church").performClick()
        assertEquals(listOf("PlaceDetails/101"), targets)
    }

    @Test
    fun theBottomNavigationSwitchesTheTabsAndTheTopBarOpensSettingsAndTheMapFilter() {
        val graph = HomeGraph()
        val home = graph.home()
        val targets = graph.map.navigationTargets()
        compose.setContent {
            HomeHost(graph.appState(), ModelStore(home)) {
                // HomeScreen's bars on the selected tab (the map tab's map is tested with the home map).
                val tab = TopLevelDestination.values().firstOrNull { it.titleRes == home.selectedTabRes.value } ?: TopLevelDestination.HOME
                Column {
                    // The settings and map-filter callbacks are the home model's own methods, so
                    // the clicks record their targets.
                    MainScaffold(tab, home.hasCategories(), home::goToSettings, home::goToMapFilter)
                    BottomNavigation(tab, { home.selectTab(it, false) })
                }
            }
        }
        assertEquals(TopLevelDestination.HOME.titleRes, home.selectedTabRes.value)

        compose.onNodeWithText("Routes").performClick()
        assertEquals(TopLevelDestination.ROUTES.titleRes, home.selectedTabRes.value)
        // Only the places tab searches, only the map tab filters.
        compose.onNodeWithText("Places").performClick()
        compose.onNodeWithText("\uf002").assertExists()
        // The Places tab shows no node described as Back, while the Map tab shows one.
        compose.onNodeWithContentDescription("Back").assertDoesNotExist()
        compose.onNodeWithText("Map").performClick()
        compose.onNodeWithText("\uf002").assertDoesNotExist()
        assertEquals(TopLevelDestination.MAP.titleRes, home.selectedTabRes.value)
        // On the Map tab the node described as Back is the one that produces the HomeMapFilter
        // target, as the last assertion shows.
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("\uf013").performClick()
        compose.onNodeWithText("Guide").performClick()
        assertEquals(TopLevelDestination.HOME.titleRes, home.selectedTabRes.value)
        // Tab switches add no targets; only the map filter and settings do.
        assertEquals(listOf("HomeMapFilter", "Settings"), targets)
    }

    @Test
    fun theCategoryFilterSavesTheChoiceWhichChangesTheMapsMarkersAndGoesBack() {
        val graph = HomeGraph()
        // Builds the home map; idleMain runs the main looper so that the style and its marker
        // source exist before they are read.
        val map = graph.map.homeMap()
        idleMain()
        // The !! operators throw if the map view or its style is missing.
        val markers = map.mapView!!.getMapboxMap().getStyle()!!.getSource("geojson.source") as GeoJsonSource
        // Before any filter choice, three places carry markers and 103 has none.
        assertEquals(listOf("101", "102", "104"), markers.features.map { it.getStringProperty("id") })
        val filter = graph.filter()
        val targets = graph.map.navigationTargets()
        compose.setContent { HomeHost(graph.appState(), ModelStore(filter)) { FilterRoute() } }

        compose.onNodeWithText("Places").assertExists()
        compose.onNodeWithText("Sights").assertExists()
        compose.onNodeWithText("Nature").performClick()
        // Choosing Nature saves category ids 1 and 2, which is compared after sorting because the
        // order is not fixed, and the map then shows four markers.
        waitUntil { graph.appContext.idList.sorted() == listOf(1, 2) }
        waitUntil { markers.features.size == 4 }
        // Every item of the single category group ends up selected.
        assertTrue(filter.categoryGroups.single().items.all { it.selectedState.value })

        compose.onNodeWithContentDescription("Back").performClick()
        // Back records only the Back target.
        assertEquals(listOf("Back"), targets)
    }
}
