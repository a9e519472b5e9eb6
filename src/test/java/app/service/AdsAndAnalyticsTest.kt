package app.service

import android.Manifest
import android.content.ComponentName
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.archive.ArchiveService
import app.archive.CoreGraph
import app.di.AppComponent
import com.quavimex.cleverguide.CleverGuideApp
import com.quavimex.cleverguide.android.services.BackgroundManagerImpl
import com.quavimex.cleverguide.android.services.BackgroundService
import com.quavimex.cleverguide.ui.main.MainActivity
import com.quavimex.cleverguide.ui.route.info.InfoViewModel
import com.yandex.metrica.IMetricaService
import com.yandex.metrica.MetricaService
import com.yandex.mobile.ads.common.YandexAdsStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Collections

/**
 * Ads and analytics in the app as it starts (CleverGuideApp, its DI graph, MainActivity on Home) with
 * the main guide downloaded, its model carrying ad keys. AppMetrica is the real library, activated
 * by the app: its reports are read where its own service process would receive them (a binder
 * handed to Robolectric's bindService).
 */
@RunWith(RobolectricTestRunner::class)
class AdsAndAnalyticsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<CleverGuideApp>()
    private val component = app.a() as AppComponent
    private val serviceActions = mutableListOf<String>()

    @Before
    fun setUp() {
        YandexAdsStandIn.failLoads = false
        YandexAdsStandIn.failShows = false
        YandexAdsStandIn.requests.clear()
        reports.clear()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MetricaService::class.java), object : IMetricaService.a() {
            override fun a(p0: String?, p1: Int, p2: String?, p3: Bundle?) = Unit
            override fun b(p0: Bundle?) = Unit
            override fun c(p0: Bundle?) = Unit
            override fun d(p0: Bundle?) {
                p0?.get("CounterReport.Object")?.let { reports += it.toString() }
            }
        })
        downloadGuide()
    }

    @Test
    fun homePreloadsTheAdsAndTheSixthAudioPlayShowsTheInterstitialBeforeTheAudioPlays() = startApp {
        assertEquals(listOf("load $ROUTE_AD", "load $AUDIO_AD"), YandexAdsStandIn.requests)
        val manager = AppComponent.getBackgroundManager(component).get()
        repeat(5) { run { manager.playAudio(101) } }
        assertEquals(5, backgroundServiceActions().count { it == BackgroundManagerImpl.PLAY_SERVICE })
        assertEquals(2, YandexAdsStandIn.requests.size)

        run { manager.playAudio(101) }
        // Shown, then the next one preloaded; the audio goes on to the service.
        assertEquals(listOf("show $AUDIO_AD", "load $AUDIO_AD"), YandexAdsStandIn.requests.drop(2))
        assertEquals(6, backgroundServiceActions().count { it == BackgroundManagerImpl.PLAY_SERVICE })
    }

    @Test
    fun theThirdRouteStartShowsTheRewardedAdAndTheTourStartsOnItsReward() = startApp {
        assertTrue(thirdRouteStart())
        assertEquals(listOf("show $ROUTE_AD", "load $ROUTE_AD"), YandexAdsStandIn.requests.drop(2))
        assertEquals(3, backgroundServiceActions().count { it == BackgroundManagerImpl.INIT_SERVICE })
    }

    @Test
    fun whenTheRewardedAdFailsToLoadTheThirdRouteStartGoesOnWithoutIt() {
        YandexAdsStandIn.failLoads = true
        startApp {
            assertTrue(thirdRouteStart())
            assertTrue(YandexAdsStandIn.requests.none { it.startsWith("show") })
            assertEquals(3, backgroundServiceActions().count { it == BackgroundManagerImpl.INIT_SERVICE })
        }
    }

    @Test
    fun whenTheAdsFailToShowTheAudioPlaysAndTheRouteStarts() = startApp {
        YandexAdsStandIn.failShows = true
        val manager = AppComponent.getBackgroundManager(component).get()
        repeat(6) { run { manager.playAudio(101) } }
        assertEquals(6, backgroundServiceActions().count { it == BackgroundManagerImpl.PLAY_SERVICE })
        assertTrue(thirdRouteStart())
        assertEquals(3, backgroundServiceActions().count { it == BackgroundManagerImpl.INIT_SERVICE })
        assertTrue(YandexAdsStandIn.requests.none { it.startsWith("show") })
    }

    @Test
    fun eventsOfTheScreensAndServicesReachAppMetrica() = startApp {
        // MainActivity's start, Home's tab (with its attribute) and the rate dialog service.
        val events = listOf("[event: go foreground,", "[event: Tab selected, type: Regular event, value: {\"tab\":\"home\"}]", "[event: Showing Rate Dialog,")
        idleUntil { events.all { event -> reports.toList().any { it.startsWith(event) } } }
    }

    /**
     * The main guide as its download leaves it: unpacked into the guide folder and the start state
     * stored. Its model gets ad keys, in the plain model.json form GuideLoader also reads.
     */
    private fun downloadGuide() {
        val archive = CoreGraph.writeSampleArchive(File(app.filesDir, "4020.en.v2.zip"))
        val folder = File(app.filesDir, "4020.${AppComponent.getDataStoreProvider(component).get().directorySuffix()}")
        folder.mkdir()
        run { ArchiveService(StorageService()).extractArchive(archive, null, folder.path, false) {} }
        val model = Json.parseToJsonElement(StorageService().decrypt(File(folder, "m").readText())).jsonObject
        val adKeys = JsonObject(mapOf("StartRoute" to JsonPrimitive(ROUTE_AD), "AudioPlayed" to JsonPrimitive(AUDIO_AD)))
        File(folder, "model.json").writeText(JsonObject(model + ("AdKeys" to adKeys)).toString())
        File(folder, "m").delete()
        runBlocking { AppComponent.getGuideLoader(component).get().syncPreferences() }
    }

    /** MainActivity on Home (which preloads the ads), the location on and allowed. */
    private fun startApp(test: () -> Unit) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        ActivityScenario.launch(MainActivity::class.java).use {
            idleUntil { YandexAdsStandIn.requests.size >= 2 }
            test()
        }
    }

    /** The route info tab's start button pressed three times, the tour stopped in between. */
    private fun thirdRouteStart(): Boolean {
        val c = component
        // As app/di/ViewModelFactory.java's case 5 builds it, for route 11.
        val info = InfoViewModel(
            SavedStateHandle(mapOf("routeId" to 11)), AppComponent.getGuideLoader(c).get(), AppComponent.createFileStorageManager(c),
            AppComponent.getLocalizedStrings(c).get(), AppComponent.getConnectivityService(c).get(), AppComponent.getAdManager(c).get(),
            AppComponent.getBackgroundManager(c).get(), AppComponent.getAudioServiceContext(c).get(), AppComponent.getNullableIntHolder(c).get(),
            AppComponent.getPopupService(c).get(), AppComponent.getDownloadServiceContext(c).get(), AppComponent.getDataStoreProvider(c).get(),
            AppComponent.getVoiceRepository(c).get(), AppComponent.getGateController(c).get(), AppComponent.createLocationProvider(c),
            AppComponent.getDeviceStatusManager(c).get(), AppComponent.getAnalyticsService(c).get(),
        )
        repeat(2) {
            assertTrue(run { info.startRoute() })
            assertFalse(run { info.startRoute() })
        }
        return run { info.startRoute() }
    }

    /** The actions of the intents sent to the tour and audio service so far. */
    private fun backgroundServiceActions(): List<String> {
        generateSequence { shadowOf(app).nextStartedService }
            .filter { it.component?.className == BackgroundService::class.java.name }
            .forEach { serviceActions += it.action!! }
        return serviceActions
    }

    /** Runs [block] on the main thread, letting the main looper (and its clock) go on until it ends. */
    private fun <T> run(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.Main).async { block() }
        idleUntil { job.isCompleted }
        return job.getCompleted()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    companion object {
        private const val ROUTE_AD = "R-M-ROUTE-START"
        private const val AUDIO_AD = "R-M-AUDIO-PLAYED"

        /** AppMetrica's reports, kept across the tests: the library binds its service once. */
        private val reports: MutableList<String> = Collections.synchronizedList(mutableListOf())
    }
}
