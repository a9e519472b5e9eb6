/*
 * Tests the rate dialog service against a local guide server whose URL is set as a system property
 * before each test and removed after. The first test fills in the alert dialog's rating bar and
 * comment, then confirms. It waits for the coroutines launched in the given scope, so the feedback
 * post has reached the server before the assertions run. The second test clears the current
 * activity and checks that no dialog appears.
 */
package settings

import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import app.network.ServerSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.GuideServer
import testing.ShadowYandexMetrica

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowYandexMetrica::class], instrumentedPackages = ["com.yandex.metrica.YandexMetrica"])
class RateDialogTest {
    val compose = SettingsTrackGraph.composeRule()

    @get:Rule
    val rules: RuleChain = SettingsTrackGraph.rules(compose)

    /**
     * A fresh server for each test instance, started in startServer and closed in stopServer.
     */
    private val server = GuideServer()

    @Before
    fun startServer() {
        server.start()
        // Set after start so that server.url is known.
        System.setProperty(ServerSettings.PROPERTY, server.url)
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty(ServerSettings.PROPERTY)
    }

    @Test
    fun theScheduledRateDialogPostsALowRatingWithItsCommentAsFeedback() {
        val graph = SettingsTrackGraph(compose)
        // SupervisorJob keeps a failed child from cancelling the others; its children are joined
        // below.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        // As Home schedules it: the dialog shows by itself on the current Activity.
        graph.rateDialogService.showRateDialog(scope)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog's custom view: child 0 is the rating bar and child 1 the comment field.
        val content = shadowOf(dialog).view as LinearLayout
        (content.getChildAt(0) as RatingBar).rating = 2f
        (content.getChildAt(1) as EditText).setText("The audio is too quiet")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the click handling posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // The post runs in the scope handed over (Home's view model scope).
        runBlocking { withTimeout(10_000) { scope.coroutineContext.job.children.toList().forEach { it.join() } } }
        // The server records the rating as a whole number, a space, then the comment: a rating of
        // 2f gives 2.
        assertEquals(listOf("2 The audio is too quiet"), server.feedback)
        assertEquals(1, server.apiRequests.size)
        // The only request goes to the feedback path for guide 4020.
        assert(server.apiRequests.single().path.startsWith("/api/data/feedback/4020/"))
    }

    @Test
    fun withNoActivityTheScheduledDialogWaits() {
        val graph = SettingsTrackGraph(compose)
        // Clearing the activity value leaves the service nothing to show the dialog on.
        graph.core.appContext.activity().value = null
        graph.rateDialogService.showRateDialog(CoroutineScope(Dispatchers.Default))
        // No dialog was created at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
