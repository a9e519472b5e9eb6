/*
 * Drives the place details screen under Robolectric. The place route is hosted inside the app
 * theme and scaffold, with the application state and the view model store taken from a PlaceGraph.
 * Each test sets the navigation arguments on the graph before composing. It then reads the
 * PlaceViewModel back from the same store owner, so assertions can check both the rendered nodes
 * and the model's data. The tests cover the details content and the back callback, directions that
 * open an installed maps app or report that there is none, and handing a place to the map.
 */
package app.place

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import androidx.compose.runtime.CompositionLocalProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.place.ui.PlaceRoute
import androidx.lifecycle.ViewModelProvider
import com.quavimex.cleverguide.ui.other.place.PlaceViewModel
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import scaffold.MainScaffold
import testing.ShadowFusedLocation
import testing.ShadowYandexMetrica
import theme.AppTheme
import java.io.File

/**
 * The two shadows stand in for the analytics and fused location classes, and listing those
 * packages as instrumented lets Robolectric apply the shadows to them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowYandexMetrica::class, ShadowFusedLocation::class],
    instrumentedPackages = ["com.yandex.metrica.YandexMetrica", "com.google.android.gms.location.LocationServices"]
)
class PlacePageTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own graph,
     * arguments and state.
     */
    private val graph = PlaceGraph()

    @get:Rule
    val compose = createAndroidComposeRule<HiltHostActivity>()

    /** The NavHost's PlaceDetails destination, as MainKt calls it. */
    private fun showPlace(placeId: Int, routeId: String? = null, onBack: () -> Unit = {}): PlaceViewModel {
        // The map holds a null routeId unless a caller passes one; the last test passes "13" to
        // open the place from a route's list.
        graph.arguments = mapOf("placeId" to placeId, "routeId" to routeId)
        compose.setContent {
            CompositionLocalProvider(
                LocalApplicationStateViewModel provides graph.applicationState,
                LocalViewModelStoreOwner provides graph.viewModelStoreOwner
            ) {
                AppTheme { MainScaffold { PlaceRoute(onBackPressed = onBack) } }
            }
        }
        // Asking the owner that was given to the composition returns the instance already stored
        // there under the class's default key, if the screen stored one, so assertions see the
        // same state the screen shows.
        return ViewModelProvider(graph.viewModelStoreOwner)[PlaceViewModel::class.java]
    }

    @Test
    fun aPlaceShowsItsImagesNameRouteChipsAndDescriptionAndBackReturns() {
        // Counts calls to the back callback, so the test can check that one click on Back invokes
        // it exactly once.
        var back = 0
        val viewModel = showPlace(101) { back++ }

        // The one expected path is built from filesDir, a folder named 4020 joined by a dot to the
        // app context's directory suffix, and 301.jpg; the next line checks that the file really
        // exists on disk and is not only a computed path.
        assertEquals(listOf(File(graph.context.filesDir, "4020.${graph.appContext.directorySuffix()}/301.jpg").path), viewModel.placeDetails.imagePaths)
        assertTrue(File(viewModel.placeDetails.imagePaths.single()).exists())
        compose.onNodeWithText("Old Church").assertExists()
        compose.onNodeWithText("Route 1").assertExists()
        compose.onNodeWithText("Route 3").assertExists()
        compose.onNodeWithText("The old church was built on the market road.").assertExists()
        compose.onNodeWithContentDescription("Play").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        assertEquals(1, back)
    }

    @Test
    fun directionsGoToTheFirstMapsAppInstalledWithThePlacesCoordinatesOrTheAppSaysThereIsNone() {
        showPlace(101)
        // MainActivity sets the foreground flag; the device knows where the user is.
        graph.applicationState.setInForeground(true)
        shadowOf(graph.context.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 59.85; longitude = 29.9 })
        // As on a device, an intent no app handles cannot be started.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With checkActivities on, startActivity fails for an intent that no registered activity
        // resolves, so the screen has to take its "no app" branch.
        shadowOf(app).checkActivities(true)

        // Opens the directions menu through its icon-text node.
        compose.onNodeWithText("\uf5eb").performClick()
        compose.onNodeWithText("Directions").assertExists()
        compose.onNodeWithText("On foot").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("No app to show directions was found.").assertExists()
        compose.onNodeWithText("OK").performClick()
        // After the failed start and the OK dismissal, no intent may have been recorded as
        // started.
        assertNull(shadowOf(app).nextStartedActivity)

        // 2GIS is installed (Yandex Maps and Google Maps are not).
        val twoGis = ComponentName("ru.dublgis.dgismobile", "ru.dublgis.dgismobile.GrymMobileActivity")
        // A package, its activity and a VIEW/DEFAULT filter for its URI scheme are all registered,
        // so that intents with that scheme resolve to this app; without the filter, resolution
        // would fail as in the first half.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = twoGis.packageName })
        shadowOf(app.packageManager).addActivityIfNotPresent(twoGis)
        shadowOf(app.packageManager).addIntentFilterForActivity(twoGis, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("dgis")
        })
        compose.onNodeWithText("\uf5eb").performClick()
        compose.onNodeWithText("By car").performClick()
        compose.waitForIdle()
        // Takes the first intent that was recorded as started since the last read.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("ru.dublgis.dgismobile", intent.`package`)
        // Worked example: the simulated user position (lat 59.85, lon 29.9) appears as
        // "from/29.9,59.85", longitude first, the place appears as "to/29.901,59.851", and "By
        // car" becomes rsType/car.
        assertEquals("dgis://2gis.ru/routeSearch/rsType/car/from/29.9,59.85/to/29.901,59.851", intent.dataString)
    }

    @Test
    fun showOnMapHandsThePlaceToTheMapAndGoesBack() {
        var back = 0
        // A place with no images, opened from a route's places: the number is the one on the route.
        val viewModel = showPlace(103, routeId = "13") { back++ }
        assertEquals(emptyList<String>(), viewModel.placeDetails.imagePaths)
        compose.onNodeWithText("River Bridge").assertExists()

        // The node labelled 2 is the place's number on route 13, and one click on it both stores
        // the place id for the map and calls the back callback.
        compose.onNodeWithText("2").performClick()
        // The app-wide holder the map's view model centres and selects from (consumeShowOnMapId).
        assertEquals(103, graph.showOnMapContext.value)
        assertEquals(1, back)
    }
}
