/*
 * Renders the onboarding pages under Robolectric with the shared settings test graph and checks
 * paging, the download page and localized titles. showOnboarding puts a
 * DownloadGuideButtonViewModel into a fresh ViewModelStore and provides that store's owner to the
 * composition. Any lookup of that view model through the owner therefore returns the instance
 * built here. The graph's download context state decides whether the pages can be swiped, which
 * the second test shows by setting and then clearing it.
 */
package settings

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.download.model.LoadEvent
import app.onboarding.OnBoarding
import app.service.LocalizedStrings
import app.service.VoiceRepository
import app.service2.DownloadBackgroundServiceState
import com.quavimex.cleverguide.ui.loading.LoadingViewModel
import com.quavimex.common.compose.HyperLinkText
import com.quavimex.common.compose.components.downloadbutton.DownloadGuideButtonViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ShadowYandexMetrica

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowYandexMetrica::class], instrumentedPackages = ["com.yandex.metrica.YandexMetrica"])
class OnboardingTest {
    /**
     * Not a rule on its own; it runs inside the chain the graph builds.
     */
    val compose = SettingsTrackGraph.composeRule()

    @get:Rule
    val rules: RuleChain = SettingsTrackGraph.rules(compose)

    /** As app/di/ViewModelFactory.java's case 6 builds it. */
    private fun SettingsTrackGraph.loadingViewModel(strings: LocalizedStrings = core.localizedStrings) =
        LoadingViewModel(strings, core.appContext, downloadContext, preferences, popupService)

    /**
     * The onboarding pages as the app's start shows them, with the view models the DI hands their
     * screens (the guide download button's: ViewModelFactory.java's case 2).
     */
    private fun SettingsTrackGraph.showOnboarding(model: LoadingViewModel) {
        // A bare owner with its own store, made current for the composition below.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // Asking the provider once fills the store, so later requests for
        // DownloadGuideButtonViewModel through this owner get this instance. The factory ignores
        // modelClass and always builds the download button's view model.
        ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DownloadGuideButtonViewModel(
                core.localizedStrings, core.createFileStorageManager(), backgroundManager, core.appContext,
                VoiceRepository(preferences), downloadContext, core.guideLoader, connectivity, popupService,
                analytics, deviceService
            ) as T
        })[DownloadGuideButtonViewModel::class.java]
        // The owner above becomes what LocalViewModelStoreOwner yields inside OnBoarding.
        show {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                OnBoarding(model.items, model.status)
            }
        }
    }

    @Test
    fun thePagesSwipeTheStartButtonAdvancesAndTheLastPageOffersTheGuide() {
        val graph = SettingsTrackGraph(compose)
        graph.showOnboarding(graph.loadingViewModel())

        compose.onNodeWithText("Explore Sample Town with the audio guide").assertIsDisplayed()
        // The start button on the first page moves on to the next page, titled Routes.
        compose.onNodeWithText("Let's get started").performClick()
        compose.onNodeWithText("Routes").assertIsDisplayed()
        compose.onRoot().performTouchInput { swipeLeft() }
        compose.onNodeWithText("Archaeology").assertIsDisplayed()
        compose.onRoot().performTouchInput { swipeLeft() }
        compose.onRoot().performTouchInput { swipeLeft() }

        // After three swipes from Routes the last page, Events, shows the Download button and no
        // start button.
        compose.onNodeWithText("Events").assertIsDisplayed()
        compose.onNodeWithText("Download").assertIsDisplayed()
        compose.onNodeWithText("Let's get started").assertDoesNotExist()
    }

    @Test
    fun whileTheGuideDownloadsThePagesStayOnTheDownload() {
        val graph = SettingsTrackGraph(compose)
        // The state is set before the pages show: a file name, progress 0.5 and a null third
        // field. The pages open on Events, and a swipe right does not leave it.
        graph.downloadContext.updateState(DownloadBackgroundServiceState("4020.en.v2.zip", LoadEvent.Data, null, 0.5f, false))
        graph.showOnboarding(graph.loadingViewModel())

        compose.onNodeWithText("Events").assertIsDisplayed()
        compose.onRoot().performTouchInput { swipeRight() }
        compose.onNodeWithText("Events").assertIsDisplayed()

        // The download over (failed), the pages swipe again.
        graph.downloadContext.updateState(null)
        // With the state cleared to null the pager is free again, and a swipe right shows the page
        // before it, Catacombs.
        compose.onRoot().performTouchInput { swipeRight() }
        compose.onNodeWithText("Catacombs").assertIsDisplayed()
    }

    @Test
    fun aConsentTextThatLacksALinksWordsShowsWithItsOtherLinks() {
        // As a translation may word it: "Privacy" is not in the text.
        compose.setContent {
            // Only Terms occurs in the text; the check passes if the unmatched Privacy link does
            // not stop the text from rendering.
            HyperLinkText(fullText = "I accept the Terms", hyperLinks = mapOf("Terms" to "http://onboarding.example/terms", "Privacy" to "http://onboarding.example/privacy"))
        }
        compose.onNodeWithText("I accept the Terms").assertIsDisplayed()
    }

    @Test
    fun inRussianTheFirstPageNamesTheTownInItsCase() {
        val graph = SettingsTrackGraph(compose)
        // The language is saved first, and the test builds its own LocalizedStrings from the
        // context so that it reads ru rather than using the graph's shared instance.
        runBlocking { graph.preferences.saveCurrentLang("ru") }
        val model = graph.loadingViewModel(LocalizedStrings(graph.context, graph.core.appContext))
        // The first item's title is read from the model directly, with no composition.
        assertEquals("Откройте Образцовку с аудиогидом", model.items.first().title)
    }
}
