/*
 * Runs guide downloads against a local GuideServer, with English chosen and the network reported
 * as Wi-Fi, then checks what the app keeps: stored guide and route ids, the loaded guide and its
 * pages, the routes list, or on failure the error popup. download() pumps service starts, the main
 * looper and real time together until both the button and the download context are idle.
 */
package com.quavimex.cleverguide.android.services

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.model2.PopupResult
import app.network.ServerSettings
import com.quavimex.cleverguide.CleverGuideApp
import com.quavimex.cleverguide.ui.home.routes.RoutesViewModel
import com.quavimex.common.compose.components.downloadbutton.DownloadGuideButtonViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.GuideServer
import java.time.Duration

/**
 * The downloads as the app runs them: the download button's view model (as ViewModelFactory builds it
 * from the app component) asks BackgroundManagerImpl, which starts BackgroundDownloadService; the
 * service fetches the archive from the guide server stand-in on 127.0.0.1 and unpacks it.
 */
@RunWith(RobolectricTestRunner::class)
class GuideDownloadTest {
    /**
     * Started as a field, before setUp runs, so its url exists when setUp publishes it.
     */
    private val server = GuideServer().start()
    private lateinit var app: CleverGuideApp
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        // The server's url goes into a JVM-wide system property, so tearDown clears it to keep
        // later tests from inheriting it.
        System.setProperty(ServerSettings.PROPERTY, server.url)
        app = ApplicationProvider.getApplicationContext()
        // Cast to AppComponent so the static getters below can pull dependencies out of the app's
        // graph.
        component = app.a() as AppComponent
        // MainActivity hands itself to the app-wide holder.
        AppComponent.getDataStoreProvider(component).get().activity().value =
            Robolectric.buildActivity(Activity::class.java).setup().get()
        val preferences = AppComponent.getPreferenceRepository(component).get()
        // Twice: the store's first load runs in the background and may put back the empty default once.
        runBlocking { repeat(2) { preferences.saveCurrentLang("en") } }
        // A capabilities object with Wi-Fi transport is set on the active network, so the app's
        // connectivity queries report Wi-Fi.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerSettings.PROPERTY)
        // Wrapped in runCatching so a failing close, for instance after the failure test already
        // closed the server, does not fail tearDown.
        runCatching { server.close() }
    }

    /** As ViewModelFactory's case 2 builds it. */
    private fun button() = DownloadGuideButtonViewModel(
        AppComponent.getLocalizedStrings(component).get(), AppComponent.createFileStorageManager(component),
        AppComponent.getBackgroundManager(component).get(), AppComponent.getDataStoreProvider(component).get(),
        AppComponent.getVoiceRepository(component).get(), AppComponent.getDownloadServiceContext(component).get(),
        AppComponent.getGuideLoader(component).get(), AppComponent.getConnectivityService(component).get(),
        AppComponent.getPopupService(component).get(), AppComponent.getAnalyticsService(component).get(),
        AppComponent.getDeviceStatusManager(component).get(),
    )

    /**
     * Presses the button for [id] (after the notification permission was answered) and runs the app
     * until [done]: the system starts the services the app asks for, and the clock moves on.
     */
    private fun download(id: Int, done: (DownloadGuideButtonViewModel) -> Boolean = { !it._state.isLoading() }): DownloadGuideButtonViewModel {
        val button = button()
        button.loadGuide(id, false)
        button.onPermissionGranted()
        // The 120 s bound covers the failure case, where about 41 one-second retries pass before
        // the popup appears.
        val end = System.currentTimeMillis() + 120_000
        do {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Robolectric only records started services, so each queued intent is pulled and, if
            // it targets BackgroundDownloadService, handed to a newly built and created instance;
            // intents for other services are consumed and dropped.
            generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == BackgroundDownloadService::class.java.name }
                .forEach { Robolectric.buildService(BackgroundDownloadService::class.java, it).create().startCommand(0, 1) }
            // Each round moves the main looper's clock 200 ms, firing the app's delayed
            // main-thread work, while the sleep gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(10)
        } while (!done(button) || AppComponent.getDownloadServiceContext(component).get().isDownloading())
        return button
    }

    private val preferences get() = AppComponent.getPreferenceRepository(component).get()

    @Test
    fun theMainGuideDownloadsUnpacksLoadsAndTheAppMovesOnToHome() {
        val button = download(4020)

        assertEquals(1f, button._state.progress)
        assertEquals("Sample Town", AppComponent.getGuideLoader(component).get().requireGuide().name)
        assertEquals("The old church was built on the market road.", AppComponent.createFileStorageManager(component).readPageFile(101))
        assertEquals("4020", preferences.downloadedGuides)
        // Route ids are stored comma-joined, here routes 11 and 13 of guide 4020.
        assertEquals("11,13", preferences.downloadedRoutes)
        assertTrue(runBlocking { preferences.getFirstRouteRunFlow().first() })
    }

    @Test
    fun aSubGuideDownloadShowsAsDownloadedInTheRoutesList() {
        download(4020)
        // As ViewModelFactory's case 18 builds it: the routes list, open while the sub-guide downloads.
        val routes = RoutesViewModel(
            AppComponent.getGuideLoader(component).get(), AppComponent.getLocalizedStrings(component).get(),
            AppComponent.createFileStorageManager(component), AppComponent.getNavigationEvents(component).get(),
            AppComponent.getDataStoreProvider(component).get(), AppComponent.getDownloadServiceContext(component).get(),
            AppComponent.getRouteSelector(component).get(),
        )
        // single throws unless exactly one group key has index 4021.
        val subGuide = routes.routeGroups.keys.single { it.index == 4021 }
        assertFalse(subGuide.visible.value)

        download(4021)
        assertTrue(subGuide.visible.value)
        assertEquals("Downloaded", subGuide.label)
        // The sub-guide's group holds one route, and it is selected.
        assertEquals(listOf(true), routes.routeGroups[subGuide]!!.map { it.selectedState.value })
        assertEquals("4020,4021", preferences.downloadedGuides)
    }

    @Test
    fun withTheServerStoppedTheErrorPopupShowsAndNothingIsMarkedDownloaded() {
        // With the server closed, the service's fetches fail.
        server.close()
        val popups = AppComponent.getPopupService(component).get()
        // Unconfined with UNDISPATCHED starts collecting at once on this thread, so a popup
        // emitted during download() is not missed.
        val popup = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { popups.popups.first() }

        // The service tries again each second, 41 times, then reports the failure.
        val button = download(4020) { popup.isCompleted }
        assertEquals("Download failed", popup.getCompleted().title)
        assertEquals("The download could not be completed. Please try again later.", popup.getCompleted().content)
        // Answering the popup resumes whoever awaits it, and idling the main looper then runs that
        // reaction before the checks.
        popup.getCompleted().continuation.resumeWith(Result.success(PopupResult(true, -1)))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(button._state.isLoading())
        assertEquals("", preferences.downloadedGuides)
        assertFalse(runBlocking { preferences.getFirstRouteRunFlow().first() })
        assertNull(AppComponent.getGuideLoader(component).get().getGuide())
    }
}
