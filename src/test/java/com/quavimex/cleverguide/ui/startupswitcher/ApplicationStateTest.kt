/*
 * Tests the application state view model without the route graph. One test follows the splash and
 * ready flags as the preference store is read and written. The other hosts the main scaffold and
 * answers popups raised through PopupService. viewModel() builds a fresh CoreGraph and sets the
 * graph and popupService fields the tests use afterwards, so it must be called first. Waiting is
 * plain polling with a 5 second limit; conditions idle the main looper themselves where they need
 * it.
 */
package com.quavimex.cleverguide.ui.startupswitcher

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.archive.CoreGraph
import app.download.BackgroundManager
import app.service.AnalyticsService
import app.service.CachedDataPrefs
import app.service.DeviceStatusManager
import app.service.GateController
import app.service.IconModuleService
import app.service.LocationProvider
import app.service.LocationTracker
import app.service.MiuiSettingsNavigator
import app.service.MigrationService
import app.service.NavigationEvents
import app.service.PopupService
import app.service.VoiceRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scaffold.MainScaffold
import testing.ShadowYandexMetrica
import theme.AppTheme
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowYandexMetrica::class], instrumentedPackages = ["com.yandex.metrica.YandexMetrica"])
class ApplicationStateTest {
    /**
     * Not a rule on its own: it runs inside the chain below, after the host activity has been
     * registered.
     */
    val compose = createComposeRule()

    /** The compose rule's host activity, registered as a test app's manifest would. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private lateinit var graph: CoreGraph
    private lateinit var popupService: PopupService

    /** As app/di/ViewModelFactory.java's case 0 builds it, from the app's singletons. */
    private fun viewModel(): ApplicationStateViewModel {
        // Started in runBlocking with English saved, so the popup texts come from the English
        // strings the assertions match.
        graph = runBlocking { CoreGraph().start().apply { preferenceRepository.saveCurrentLang("en") } }
        val analytics = AnalyticsService(graph.guideLoader, graph.appContext)
        popupService = PopupService(graph.localizedStrings, graph.appContext, analytics)
        // The migration takes a BackgroundManager and does not use it.
        val backgroundManager = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(BackgroundManager::class.java)
        ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as BackgroundManager
        return ApplicationStateViewModel(
            graph.preferenceRepository,
            NavigationEvents(),
            graph.appContext,
            DeviceStatusManager(graph.context, graph.appContext, MiuiSettingsNavigator(graph.appContext)),
            VoiceRepository(graph.preferenceRepository),
            IconModuleService(),
            MigrationService(graph.preferenceRepository, graph.appContext, graph.guideLoader, backgroundManager, CachedDataPrefs(graph.context)),
            GateController(LocationProvider(LocationTracker(graph.context, GlobalScope))),
            analytics,
            popupService,
        )
    }

    /**
     * Runs every task queued on Robolectric's paused main looper.
     */
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSplashStaysUntilTheStartStateIsReadAndAGuideMakesTheAppReady() {
        val viewModel = viewModel()
        // False straight after construction, before anything has been read.
        assertFalse(viewModel.readyState.value)

        // The splash flag clears once the start state has been read on the main looper, but
        // readyState stays false while no guide is marked.
        waitFor { idleMain(); !viewModel.keepSplashScreen().value }
        assertFalse(viewModel.readyState.value)
        // A guide downloaded (GuideLoader.syncPreferences) marks the start state, off the main
        // thread, where the view model reads the store.
        val saved = GlobalScope.async(Dispatchers.IO) { graph.preferenceRepository.saveIsFirstRouteRun() }
        // Both the write and the view model's reaction must land, and the main looper is idled
        // each round so the reaction can run.
        waitFor { idleMain(); saved.isCompleted && viewModel.readyState.value }
    }

    @Test
    fun theHostShowsAServicesPopupAndItsAnswerResumesTheCaller() {
        val viewModel = viewModel()
        graph.startActivity()
        viewModel.setInForeground(true)
        compose.setContent {
            CompositionLocalProvider(LocalApplicationStateViewModel provides viewModel) {
                AppTheme { MainScaffold { } }
            }
        }

        // Started undispatched, so the popup request is posted before the assertions look for it;
        // the suspended call then resumes with the user's answer.
        val gps = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { popupService.showTurnOnGpsPopup() }
        compose.onNodeWithText("Location is off").assertExists()
        compose.onNodeWithText("Turn on").performClick()
        compose.waitForIdle()
        // "Turn on" resumes the caller with true and clears the popup state.
        assertTrue(gps.isCompleted && gps.getCompleted())
        assertNull(viewModel.popupState.value)

        val declined = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { popupService.showTurnOnGpsPopup() }
        compose.onNodeWithText("No, thanks").performClick()
        compose.waitForIdle()
        // Declining resumes the same kind of call with false.
        assertFalse(declined.getCompleted())

        val choice = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            popupService.showList("Directions", arrayOf("On foot", "By car"))
        }
        compose.onNodeWithText("Directions").assertExists()
        compose.onNodeWithText("By car").performClick()
        compose.waitForIdle()
        // The answer is the tapped item's index: "By car" is the second of two items, so 1.
        assertEquals(1, choice.getCompleted())
    }

    private fun waitFor(condition: () -> Boolean) {
        // Unlike RouteTestGraph.idleUntil, this pumps nothing itself, so conditions that depend on
        // the main looper idle it inside the lambda.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
