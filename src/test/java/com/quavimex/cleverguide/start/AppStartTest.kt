package com.quavimex.cleverguide.start

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.archive.ArchiveService
import app.archive.CoreGraph
import app.di.AppComponent
import app.service.StorageService
import com.quavimex.cleverguide.CleverGuideApp
import com.quavimex.cleverguide.R
import com.quavimex.cleverguide.ui.main.MainActivity
import com.quavimex.common.compose.TopLevelDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The start as a user's device runs it: the manifest's Application (CleverGuideApp, which builds
 * the app's own DI graph), then the launcher activity MainActivity; the splash gives way to the
 * onboarding while no guide is downloaded, else to the Home screen. Each start writes the texts that
 * show to target/screenshots/<name>.txt.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<CleverGuideApp>()
    private val component = app.a() as AppComponent

    @Test
    fun withNoGuideTheOnboardingShows() {
        ActivityScenario.launch(MainActivity::class.java).use {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            record("start-onboarding")
            val strings = AppComponent.getLocalizedStrings(component).get()
            compose.onNodeWithText(strings.getLocalizedString(R.string.selectLoadLocationExplain)).assertExists()
            // The start button (AnimatedPopupButton, 60 dp high) leaves its label room to show.
            val label = compose.onNodeWithText(strings.getLocalizedString(R.string.lets_get_started), useUnmergedTree = true).fetchSemanticsNode()
            assertTrue(label.size.height > 0 && label.size.width > 0)
        }
    }

    @Test
    fun withAGuideDownloadedTheHomeScreenShows() {
        // The main guide as its download leaves it (DownloadGuideButtonViewModel): unpacked into the
        // guide folder and the start state stored, through the app's own graph.
        val archive = CoreGraph.writeSampleArchive(File(app.filesDir, "4020.en.v2.zip"))
        val folder = File(app.filesDir, "4020.${AppComponent.getDataStoreProvider(component).get().directorySuffix()}")
        folder.mkdir()
        // ArchiveService reports its progress on the main thread, pausing at each step.
        val unpacking = CoroutineScope(Dispatchers.Main).async {
            ArchiveService(StorageService()).extractArchive(archive, null, folder.path, false) {}
        }
        val end = System.currentTimeMillis() + 10000
        while (!unpacking.isCompleted) {
            check(System.currentTimeMillis() < end) { "timed out unpacking" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        runBlocking { AppComponent.getGuideLoader(component).get().syncPreferences() }

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            record("start-home")
            scenario.onActivity { activity ->
                compose.onNodeWithText(activity.getString(TopLevelDestination.ROUTES.titleRes)).assertExists()
                compose.onNodeWithText(activity.getString(TopLevelDestination.PLACES.titleRes)).assertExists()
                // The map tab fills the space between the 58 dp top bar and the bottom navigation (the
                // tab is padded once): its my-location button sits midway.
                val navigation = compose.onNodeWithText(activity.getString(TopLevelDestination.ROUTES.titleRes)).fetchSemanticsNode().boundsInRoot
                val myLocation = compose.onNodeWithText("\uf124").fetchSemanticsNode().boundsInRoot
                assertEquals((58 * activity.resources.displayMetrics.density + navigation.top) / 2, myLocation.center.y, 1f)
            }
            // A second on, a new user's first Home asks for the personalised-ads consent; allowing stores it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            val strings = AppComponent.getLocalizedStrings(component).get()
            val question = hasText(strings.getLocalizedString(R.string.personal_ads_title))
            compose.onNode(hasText(strings.getLocalizedString(R.string.personal_ads_allow)) and hasAnySibling(question)).performClick()
            compose.onNode(question).assertDoesNotExist()
            assertTrue(AppComponent.getPreferenceRepository(component).get().isPersonalAdsAllowed)
        }
    }

    /** Writes the texts on the screen, top to bottom as the semantics tree holds them. */
    private fun record(name: String) {
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
            node.children.forEach { walk(it) }
        }
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { walk(it) }
        File("target/screenshots/$name.txt").apply { parentFile!!.mkdirs() }.writeText(texts.joinToString("\n"))
    }
}
