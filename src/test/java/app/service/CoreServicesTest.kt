/*
 * Exercises the app's core services under Robolectric, building each one by hand on top of
 * CoreGraph. The tests cover localized strings that follow the stored language, and PopupService
 * holding its caller until the popup's continuation is resumed. They also cover
 * ConnectivityService reading the shadowed ConnectivityManager, and NavigationEvents delivering
 * routes and filter events to collectors. Finally, they check GateController waiting for a
 * location permission result and LocationTracker asking for no updates without permission. Several
 * coroutines start UNDISPATCHED, so each collector or caller runs up to its first suspension
 * before the test goes on to produce what it waits for.
 */
package app.service

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.archive.CoreGraph
import app.model2.PopupResult
import com.quavimex.cleverguide.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlin.coroutines.resume

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreServicesTest {

    @Test
    fun stringsComeInTheStoredLanguage() = runBlocking {
        val graph = CoreGraph().start()
        graph.startActivity()

        graph.preferenceRepository.saveCurrentLang("ru")
        // A new LocalizedStrings is built after each saved language, and the same resource
        // resolves to the Russian text for "ru" and the English one for "en".
        assertEquals("Нет подключения к интернету.", LocalizedStrings(graph.context, graph.appContext).getLocalizedString(R.string.popup_no_connection))
        graph.preferenceRepository.saveCurrentLang("en")
        // The indexing operator performs the same lookup as getLocalizedString.
        assertEquals("No internet connection.", LocalizedStrings(graph.context, graph.appContext)[R.string.popup_no_connection])
    }

    @Test
    fun aPopupSuspendsItsCallerUntilItIsAnswered() = runBlocking {
        val graph = CoreGraph().start()
        graph.startActivity()
        graph.preferenceRepository.saveCurrentLang("en")
        val popupService = PopupService(graph.localizedStrings, graph.appContext, AnalyticsService(graph.guideLoader, graph.appContext))

        // Both coroutines run at once up to their first suspension: the collector is already
        // waiting on popups before showInfoPopup starts, so the first popup is the one it sends.
        val shown = async(start = CoroutineStart.UNDISPATCHED) { popupService.popups.first() }
        val answer = async(start = CoroutineStart.UNDISPATCHED) { popupService.showInfoPopup() }
        val popup = shown.await()
        assertEquals("Please wait…", popup.content)
        assertTrue(popup.isProgress)
        // The caller stays suspended until the popup's continuation is resumed; resuming it with a
        // confirmed PopupResult lets showInfoPopup return that result.
        assertFalse(answer.isCompleted)
        popup.continuation.resume(PopupResult(true, -1))
        assertTrue(withTimeout(5000) { answer.await() }.isConfirmed)
        // A list is offered only while the app is in the foreground with its Activity.
        assertEquals(-1, popupService.showList("Directions", arrayOf("On foot", "By car")))
    }

    @Test
    fun connectivityStateFollowsTheActiveNetwork() = runBlocking {
        val graph = CoreGraph().start()
        val connectivityManager = graph.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val popupService = PopupService(graph.localizedStrings, graph.appContext, AnalyticsService(graph.guideLoader, graph.appContext))
        val connectivity = ConnectivityService(graph.context, popupService)

        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        // The capabilities are attached to the currently active network, so the service sees a
        // cellular-only connection: some network, but not Wi-Fi.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, cellular)
        assertTrue(connectivity.hasAnyNetwork())
        assertFalse(connectivity.isWifiConnected())

        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, wifi)
        assertTrue(connectivity.isWifiConnected())

        // With the default network inactive and no active network info, both checks are expected
        // to be false.
        shadowOf(connectivityManager).setDefaultNetworkActive(false)
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        assertFalse(connectivity.hasAnyNetwork())
        assertFalse(connectivity.isWifiConnected())
    }

    @Test
    fun navigationEventsReachTheirCollectors() = runBlocking {
        val navigator = NavigationEvents()
        // Each collector takes two items and then completes, so the awaits below end once two
        // values have reached each flow; UNDISPATCHED subscribes them before the first navigate
        // call.
        val targets = async(start = CoroutineStart.UNDISPATCHED) { navigator.routes().take(2).toList() }
        val events = async(start = CoroutineStart.UNDISPATCHED) { navigator.events.take(2).toList() }

        navigator.navigate("${Destination.PlaceDetailsDestination.route}/101")
        // yield hands the runBlocking thread to the waiting collectors between emissions.
        yield()
        navigator.navigateBack()
        navigator.dispatch(FilterState.SearchFilter("church"))
        yield()
        navigator.commit()

        // The destination route and the id are joined with a slash, and navigateBack arrives as
        // "Back".
        assertEquals(listOf("PlaceDetails/101", "Back"), targets.await())
        // dispatch delivers the SearchFilter unchanged, and commit is expected to deliver
        // ResetFilter.
        assertEquals(listOf(FilterState.SearchFilter("church"), FilterState.ResetFilter), events.await())
    }

    @Test
    fun aLocationGrantLetsTheWaitingNavigationGoOn() = runBlocking {
        val graph = CoreGraph()
        val trackerScope = CoroutineScope(Dispatchers.Default)
        val gate = GateController(LocationProvider(LocationTracker(graph.context, trackerScope)))
        var asked = false

        // The lambda records the Boolean it receives, which the test expects to be true at once,
        // while ready stays pending until a permission result arrives.
        val ready = async(start = CoroutineStart.UNDISPATCHED) { gate.ensureNavigationReady { asked = it } }
        assertTrue(asked)
        assertFalse(ready.isCompleted)
        // The result grants both location permissions, one grant code per permission in the same
        // order.
        gate.emitProgress(
            1,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED)
        )
        assertTrue(withTimeout(5000) { ready.await() })
        // The tracker's scope lives outside runBlocking, so it is cancelled by hand to stop its
        // work after the test.
        trackerScope.cancel()
    }

    @Test
    fun withoutThePermissionTheLocationFlowAsksForNoUpdates() = runBlocking {
        val trackerScope = CoroutineScope(Dispatchers.Default)
        val tracker = LocationTracker(CoreGraph().context, trackerScope)
        // Every value the updates' flag takes (each set runs this collector at once).
        val active = mutableListOf<Boolean>()
        // Dispatchers.Unconfined runs the collector inline with each new value, so active records
        // every value in order rather than only the latest.
        tracker.getUpdatesActive().onEach { active += it }.launchIn(trackerScope + Dispatchers.Unconfined)
        // No location permission is granted here, so no location arrives within one second, and
        // withTimeoutOrNull turns that timeout into null.
        assertNull(withTimeoutOrNull(1000) { tracker.getLocationFlow().first() })
        // Only the starting false is recorded, so the updates flag never switched on.
        assertEquals(listOf(false), active)
        trackerScope.cancel()
    }
}
