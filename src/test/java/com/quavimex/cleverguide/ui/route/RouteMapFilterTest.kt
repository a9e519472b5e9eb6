/*
 * Drives the route map filter screen for route 11 inside the test graph's host and checks it in
 * order. The switch turns on, the choice is written to the preference store, and the route map's
 * marker source grows from three features to four. The back button then emits "Back" on the
 * navigator. The map view model is taken from the same entry the screen uses, so the marker count
 * read through its map view belongs to the instance the app updates.
 */
package com.quavimex.cleverguide.ui.route

import android.app.Application
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.ui.filter2.RouteMapFilterScreen
import com.quavimex.cleverguide.ui.route.map.MapViewModel
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ShadowYandexMetrica

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowYandexMetrica::class], instrumentedPackages = ["com.yandex.metrica.YandexMetrica"])
class RouteMapFilterTest {
    @get:Rule
    val rules = RouteScreenRules()

    @Test
    fun theShowAllPlacesSwitchIsSavedAndTheRouteMapShowsEveryPlace() {
        val graph = rules.graph
        val compose = rules.compose
        val entry = graph.routeEntry(11)
        compose.setContent { graph.Host(entry) { RouteMapFilterScreen() } }
        // The route's map tab was shown before: its markers are the route's three places.
        val map = ViewModelProvider(entry)[MapViewModel::class.java]
        // Counts the features in the map's marker source, or gives null while the map view, its
        // style or the source is not there yet; idleUntil then just keeps polling until the count
        // matches.
        fun markers() = (map.mapView?.getMapboxMap()?.getStyle()?.getSource("geojson.source") as GeoJsonSource?)?.features?.size
        graph.idleUntil { markers() == 3 }

        compose.onNodeWithText("Route map").assertExists()
        compose.onNodeWithText("Show all places").assertExists()
        // onNode needs exactly one toggleable node on screen, and the switch must start off in the
        // freshly built graph.
        compose.onNode(isToggleable()).assertIsOff().performClick()
        compose.waitForIdle()
        compose.onNode(isToggleable()).assertIsOn()
        // The store is written off the main thread.
        graph.idleUntil { runBlocking { graph.core.preferenceRepository.showAllPlacesOnRouteMapFlow.first() } }
        // The guide's fourth place, off the route, joins the map.
        graph.idleUntil { markers() == 4 }

        // Started undispatched on the unconfined dispatcher, the collector already waits on the
        // navigator's routes before the click, so the route the back click emits completes it;
        // getCompleted throws if nothing was emitted.
        val back = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { graph.navigator.routes().first() }
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForIdle()
        assertEquals("Back", back.getCompleted())
    }
}
