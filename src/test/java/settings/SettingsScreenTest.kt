/*
 * Walks the settings screen under Robolectric with a downloaded guide and a Wi-Fi network: version
 * row, offline map download, contact e-mail, rate dialog and back navigation. First, a second view
 * model shows that cancelling its scope mid-download leaves no tile region. The view model on
 * screen then downloads the map while a loop samples the progress values the dialog displays.
 * idleWhile advances the main looper's clock in 100 ms steps, so delayed work runs without real
 * waiting. Uncaught exceptions and newly reported analytics events are collected around the
 * download to check that it ends cleanly.
 */
package settings

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import com.quavimex.cleverguide.ui.other.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.ShadowYandexMetrica
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowYandexMetrica::class], instrumentedPackages = ["com.yandex.metrica.YandexMetrica"])
class SettingsScreenTest {
    val compose = SettingsTrackGraph.composeRule()

    @get:Rule
    val rules: RuleChain = SettingsTrackGraph.rules(compose)

    /** As app/di/ViewModelFactory.java's case 19 builds it. */
    private fun SettingsTrackGraph.settingsViewModel() = SettingsViewModel(
        navigator, preferences, deviceService, core.localizedStrings, settingsListener,
        rateDialogService, downloadMapManager, popupService, analytics
    )

    /**
     * Marks the active network as Wi-Fi on the connectivity manager's shadow.
     */
    private fun SettingsTrackGraph.onWifi() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, wifi)
    }

    @Test
    fun theSettingsShowTheVersionDownloadTheMapWriteRateAndGoBack() {
        val graph = SettingsTrackGraph(compose)
        // The guide is in place before the screen and its view models are built.
        graph.downloadGuide()
        graph.onWifi()
        val model = graph.settingsViewModel()
        graph.show { settings.SettingsComposables.settingsBody(model) }

        compose.onNodeWithText("Version: 1.0.1").assertIsDisplayed()
        // No arrow yet, because the map is not downloaded.
        compose.onNodeWithText(ARROW).assertDoesNotExist()

        // Leaving the settings while the map downloads (their view model cleared) stops the download.
        val left = graph.settingsViewModel()
        // A separate view model, not the one on screen.
        left.downloadMap()
        // Runs the looper until the download reports itself in progress, for at most 10 seconds of
        // looper time.
        idleWhile { !left.getDownloadInProgress().value }
        assertTrue(left.getDownloadInProgress().value)
        // Cancelling the scope, as clearing the view model does, should stop the download.
        left.viewModelScope.cancel()
        // A condition of true simply runs the clock for the full 5 seconds.
        idleWhile(seconds = 5) { true }
        // No region for guide 4020 is left.
        assertNull(graph.offlineMaps.tileStore.getTileRegion("4020"))

        // The offline map downloads with its progress dialog, then shows as downloaded.
        val reported = ShadowYandexMetrica.events.size
        // Exceptions on this thread are collected instead of failing the test at once; the handler
        // is removed after the download.
        val thrown = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown.add(e) }
        compose.onNodeWithText("Offline maps").performClick()
        // The stand-in's steps come 300 ms apart on the main looper: the dialog shows them while they run.
        val shown = mutableSetOf<Float>()
        // A wall-clock limit of 10 s for the download.
        val end = System.currentTimeMillis() + 10_000
        // Loops until progress reaches 1 and the in-progress flag clears.
        while (model.downloadProgress.value != 1f || model.getDownloadInProgress().value) {
            check(System.currentTimeMillis() < end) { "The map did not download" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.waitForIdle()
            // Progress is recorded only while the dialog is on screen.
            if (compose.onAllNodesWithText("Downloading the offline map").fetchSemanticsNodes().isNotEmpty()) {
                shown.add(model.downloadProgress.value)
            }
        }
        // At least two values strictly between 0.01 and 1 must have been seen, so the dialog
        // updated during the download and not only at its ends.
        assertTrue("progress seen: $shown", shown.count { it > 0.01f && it < 1f } >= 2)
        compose.onNodeWithText("Downloading the offline map").assertDoesNotExist()
        assertEquals(1f, model.downloadProgress.value)
        compose.onNodeWithText(ARROW).assertExists()
        assertTrue(graph.preferences.isMapDownloaded())
        // The region for guide 4020 now exists.
        assertTrue(graph.offlineMaps.tileStore.getTileRegion("4020") != null)
        // The channel's close cancels the loads, which have ended: no error popup is asked for
        // (nor reported with it), nothing is thrown.
        idleWhile(seconds = 1) { true }
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf<Throwable>(), thrown)
        // No analytics events were added after the count taken before the download.
        assertEquals(listOf<String>(), ShadowYandexMetrica.events.drop(reported))
        // Once downloaded, another tap only says so.
        compose.onNodeWithText("Offline maps").performClick()
        // A second tap shows a notice instead of downloading again.
        compose.onNodeWithText("The offline map is already downloaded.").assertExists()
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("The offline map is already downloaded.").assertDoesNotExist()

        // Contact us: an e-mail to the feedback address with the device's details.
        compose.onNodeWithText("Contact us").performClick()
        val chooser = shadowOf(graph.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)
        assertEquals("feedback@service.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("CleverGuide feedback", email.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body includes the app's version line.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App: 1.0.1"))

        // Rate the app: the rate dialog.
        compose.onNodeWithText("Rate the app").performClick()
        // Rate the app opens an alert dialog, which is dismissed here so it does not cover the
        // later steps.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // Back: the navigation event.
        val back = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { graph.navigator.navTargets.first() }
        // The collector above waits undispatched for the first navigation target; Back emits the
        // string Back.
        compose.onNodeWithContentDescription("Back").performClick()
        assertEquals("Back", back.getCompleted())
    }

    /** Lets the main looper and its clock run while [condition] holds, for at most [seconds]. */
    private fun idleWhile(seconds: Long = 10, condition: () -> Boolean) {
        // The limit uses SystemClock uptime, which idleFor advances, so it counts looper time:
        // each step adds 100 ms, so 5 seconds is about 50 steps.
        val end = SystemClock.uptimeMillis() + seconds * 1000
        while (condition() && SystemClock.uptimeMillis() < end) {
            Thread.sleep(1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private companion object {
        /** The settings row's arrow glyph (fas-angle-right). */
        const val ARROW = "\uf105"
    }
}
