/*
 * Checks the sub-guide pop-up for guide 4021: its image, name, text and Download button. A
 * background coroutine then has the download service report the sub-guide as downloaded, and the
 * test waits for the button to disappear. Finally, pressing Back must make the graph's navigator
 * emit the back destination. Navigation arguments are set on the PlaceGraph before composing, and
 * the view model is read from the same store owner the composition uses.
 */
package app.place

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.service.Destination
import app.ui.guide.SubGuideRoute
import com.quavimex.cleverguide.ui.other.subguide.SubGuideViewModel
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import scaffold.MainScaffold
import testing.ShadowYandexMetrica
import theme.AppTheme
import java.io.File

/**
 * GlobalScope needs the delicate-API opt-in, and Deferred.getCompleted needs the experimental one.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowYandexMetrica::class], instrumentedPackages = ["com.yandex.metrica.YandexMetrica"])
class SubGuidePageTest {
    /**
     * A new graph for each test instance, so the download state starts fresh.
     */
    private val graph = PlaceGraph()

    @get:Rule
    val compose = createAndroidComposeRule<HiltHostActivity>()

    @Test
    fun aSubGuideShowsItsImagesTextAndDownloadButtonUntilItIsDownloaded() {
        // The NavHost's SubGuide/{guideId} destination (GuidePopUp), from the routes tab's group header.
        graph.arguments = mapOf("guideId" to 4021)
        compose.setContent {
            CompositionLocalProvider(
                LocalApplicationStateViewModel provides graph.applicationState,
                LocalViewModelStoreOwner provides graph.viewModelStoreOwner
            ) {
                AppTheme { MainScaffold { SubGuideRoute() } }
            }
        }
        // Reads the view model that the screen stored in the owner, so the model's data can be
        // checked next to the rendered nodes.
        val viewModel = ViewModelProvider(graph.viewModelStoreOwner)[SubGuideViewModel::class.java]

        // The sub-guide's image is expected under the 4020 folder with the directory suffix, not
        // in a folder named for 4021.
        val image = File(graph.context.filesDir, "4020.${graph.appContext.directorySuffix()}/320.jpg")
        assertEquals(listOf(image.path), viewModel.guide.imagePaths)
        assertTrue(image.exists())
        compose.onNodeWithText("Riverside").assertExists()
        compose.onNodeWithText("Riverside: the bridge and the walk along the river.").assertExists()
        compose.onNodeWithText("Download").assertExists()

        // The download service reports the sub-guide downloaded at the end of its download.
        GlobalScope.launch(Dispatchers.IO) { graph.downloads.addDownloadedGuides(listOf("4021")) }
        // Polls for up to 5000 ms until no Download node is left; the update comes from the IO
        // coroutine, so a plain assertion right after launch could run before it arrives.
        compose.waitUntil(5000) { compose.onAllNodesWithText("Download").fetchSemanticsNodes().isEmpty() }
        assertTrue(viewModel.guide.isDownloaded)

        // An undispatched start on Unconfined runs the collection up to its first suspension at
        // once, on this thread, so routes() is already being collected before the click; first()
        // finishes on the first emission.
        val back = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { graph.navigator.routes().first() }
        compose.onNodeWithContentDescription("Back").performClick()
        // getCompleted does not block; it throws if the click has not yet produced an emission.
        assertEquals(Destination.BackDestination.title, back.getCompleted())
    }
}
