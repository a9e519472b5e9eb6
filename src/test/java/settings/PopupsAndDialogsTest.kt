/*
 * Tests popups and dialogs against the shared settings graph under Robolectric: device-state
 * popups that gate a tour start, the background problems dialog and the personalised ads consent.
 * Popups are awaited by coroutines started undispatched on the test thread, so each suspends at
 * its popup at once and the test answers by clicking in the composition. Settings screens are
 * checked through intents the activity shadow recorded as started. Their results go back through
 * the application state's device manager, and then the waiting coroutine resumes. Stored answers
 * are checked by polling the DataStore with waitFor.
 */
package settings

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.archive.PreferenceRepository
import app.download.model.PreferenceKeys
import app.ui.problems.ProblemsDialog
import com.quavimex.common.compose.components.adtokenrequestdialog.PersonalTokenRequestDialog
import com.quavimex.common.compose.components.adtokenrequestdialog.PersonalTokenRequestDialogViewModel
import com.quavimex.common.compose.components.problems.ProblemsDialogViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ShadowYandexMetrica
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowYandexMetrica::class], instrumentedPackages = ["com.yandex.metrica.YandexMetrica"])
class PopupsAndDialogsTest {
    /**
     * The inner rule of the chain; only the chain is annotated.
     */
    val compose = SettingsTrackGraph.composeRule()

    @get:Rule
    val rules: RuleChain = SettingsTrackGraph.rules(compose)

    @Test
    fun theGpsAndPowerSavingPopupsAnswerTheWaitingTourStart() {
        val graph = SettingsTrackGraph(compose)
        val locationManager = graph.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val powerManager = graph.context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // GPS off and power saving on, so both popups are needed in turn.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(powerManager).setIsPowerSaveMode(true)
        // An empty screen; the popups still appear in the composition, as the checks below expect.
        graph.show { }
        val device = graph.deviceService
        val popups = graph.popupService

        // The device checks of the route info view model's startRoute.
        val start = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            // A declined or failed GPS step leaves ready false and skips the power-saving popup.
            // Declining the power-saving popup leaves ready true.
            var ready = true
            if (!device.isGpsEnabled()) {
                ready = popups.showTurnOnGpsPopup()
                if (ready) ready = device.requestLocationSettings()
            }
            if (device.isPowerSaveEnabled() && ready) {
                if (popups.showDisablePowerSavingPopup()) ready = device.requestBatterySaverSettings()
            }
            ready
        }

        compose.onNodeWithText("Location is off").assertExists()
        compose.onNodeWithText("Turn on").performClick()
        // The location settings open; the user turns the GPS on and comes back (MainActivity hands
        // the result to the app state's device manager).
        val location = shadowOf(graph.activity).nextStartedActivityForResult
        // The action of the location source settings screen.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", location.intent.action)
        // GPS is enabled before the result is delivered, so the device manager's check sees it on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        graph.applicationState.deviceState().onActivityResult(location.requestCode)

        compose.onNodeWithText("Battery saver is on").assertExists()
        compose.onNodeWithText("Turn off").performClick()
        val battery = shadowOf(graph.activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, battery.intent.action)
        // Still suspended, because the battery settings result has not been delivered yet.
        assertFalse(start.isCompleted)
        shadowOf(powerManager).setIsPowerSaveMode(false)
        graph.applicationState.deviceState().onActivityResult(battery.requestCode)
        // With power saving off and the result delivered, the chain returns true.
        assertTrue(start.getCompleted())

        // The error popup waits for its OK.
        val error = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { popups.showErrorPopup() }
        // showErrorPopup suspends until OK is clicked.
        compose.onNodeWithText("Something went wrong. Please try again.").assertExists()
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        assertTrue(error.isCompleted)
    }

    @Test
    fun theBackgroundProblemsDialogShowsOnARestrictedDeviceUntilTheUserSaysNoMore() {
        val graph = SettingsTrackGraph(compose)
        // A device with power restrictions (their settings screens are there).
        shadowOf(graph.context.packageManager).addActivityIfNotPresent(
            ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
        )
        // As app/di/ViewModelFactory.java's case 15 builds it.
        fun viewModel() = ProblemsDialogViewModel(runBlocking { graph.core.loadedRepository() }, graph.deviceService, graph.core.localizedStrings)

        // Each call builds a fresh view model from the loaded repository.
        val first = viewModel()
        // Compose state: assigning a new view model recomposes the dialog with it.
        var shown by mutableStateOf(first)
        graph.show { ProblemsDialog(open = true, viewModel = shown) }
        compose.onNodeWithText("Background playback").assertExists()
        // Remind me later closes the dialog without storing anything.
        compose.onNodeWithText("Remind me later").performClick()
        compose.onNodeWithText("Background playback").assertDoesNotExist()

        // Not stored: the next time it asks again.
        shown = viewModel()
        compose.onNodeWithText("Background playback").assertExists()
        compose.onNodeWithText("Don't show again").performClick()
        compose.onNodeWithText("Background playback").assertDoesNotExist()
        // The power settings open, and the answer is stored.
        assertEquals("com.miui.powerkeeper", shadowOf(graph.activity).nextStartedActivity.component!!.packageName)
        // The answer reaches the DataStore asynchronously, hence the polling.
        waitFor { runBlocking { graph.core.dataStore.data.first()[PreferenceKeys.isBackgroundProblemsAccepted] == true } }
        // A view model built after the store reads the stored flag and keeps the dialog closed.
        assertFalse(viewModel().getDialogState().isOpen)
    }

    @Test
    fun thePersonalisedAdsConsentIsAskedWhenDueAndItsAnswerStored() {
        val graph = SettingsTrackGraph(compose)
        // As app/di/ViewModelFactory.java's case 11 builds it.
        val model = PersonalTokenRequestDialogViewModel(graph.preferences, graph.analytics)
        graph.show { PersonalTokenRequestDialog(model) }

        // A second after it is due.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); model.dialogVisibleState.value }
        compose.onNodeWithText("Personalised ads").assertExists()
        compose.onNodeWithText("Allow").performClick()
        compose.onNodeWithText("Personalised ads").assertDoesNotExist()

        // Allow stores personalAdsAllowed as true.
        waitFor { runBlocking { graph.core.dataStore.data.first()[PreferenceKeys.personalAdsAllowed] == true } }
        val next = runBlocking { graph.core.dataStore.data.first()[PreferenceKeys.personalAdsRequestedDate]!! }
        // The next request date is stored in epoch seconds, taken at UTC, and lies more than six
        // days after now.
        assertTrue(next > LocalDateTime.now().plusDays(6).toEpochSecond(ZoneOffset.UTC))
        // The next start reads the consent: the dialog is not due any more.
        val nextStart = PreferenceRepository(graph.core.dataStore)
        // A new repository over the same DataStore reads the consent; it is polled until it loads.
        waitFor { nextStart.isPersonalAdsAllowed }
    }

    /**
     * Polls the condition, idling the main looper between tries and sleeping 10 ms, and fails with
     * "timed out" after 5000 ms of wall time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
