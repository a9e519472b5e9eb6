/*
 * Builds the app's service graph for Compose tests on top of a started CoreGraph, with English
 * saved as the language and the compose rule's activity published as the app's current activity.
 * Properties are initialized top to bottom, so each service can take only the ones declared above
 * it. The application state view model is created lazily, on its first read, which show() does.
 * The test builds the rule with composeRule(), wraps it with rules() so the activity is registered
 * before the rule launches it, and only then constructs this graph, because reading
 * compose.activity needs a launched activity.
 */
package settings

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import app.archive.CoreGraph
import app.download.BackgroundManager
import app.download.DownloadBackgroundServiceContextImpl
import app.network.ApiService
import app.service.AnalyticsService
import app.service.CachedDataPrefs
import app.service.ConnectivityService
import app.service.DeviceStatusManager
import app.service.DownloadMapManager
import app.service.GateController
import app.service.IconModuleService
import app.service.LocationProvider
import app.service.LocationTracker
import app.service.MigrationService
import app.service.MiuiSettingsNavigator
import app.service.NavigationEvents
import app.service.OfflineMapEnvironment
import app.service.PopupService
import app.service.RateDialogService
import app.service.SettingsListener
import app.service.VoiceRepository
import com.quavimex.cleverguide.R
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import scaffold.MainScaffold
import theme.AppTheme
import java.io.File
import java.lang.reflect.Proxy

/**
 * The services of app/di/AppComponent.kt (its binding numbers in the comments), built on core's
 * CoreGraph as the component builds them, in English, with the compose rule's Activity as the
 * app's current Activity (as MainActivity hands itself over).
 */
class SettingsTrackGraph(val compose: AndroidComposeTestRule<*, ComponentActivity>) {
    /**
     * runBlocking waits for start() to finish, so every property below gets a started core, and
     * the language is saved before any service below is constructed.
     */
    val core: CoreGraph = runBlocking { CoreGraph().start().apply { preferenceRepository.saveCurrentLang("en") } }
    val context get() = core.context
    val preferences get() = core.preferenceRepository
    /**
     * The activity is stored in the app context before the services below are built, so any of
     * them that reads the current activity finds it.
     */
    val activity: ComponentActivity = compose.activity.also { core.appContext.activity().value = it }

    /**
     * The trailing numbers are binding numbers. Declaration order, not those numbers, decides what
     * is available: analytics must come first because popupService and rateDialogService take it.
     */
    val analytics = AnalyticsService(core.guideLoader, core.appContext)                                     // 0
    val navigator = NavigationEvents()                                                                     // 6
    val deviceService = DeviceStatusManager(core.context, core.appContext, MiuiSettingsNavigator(core.appContext)) // 7, 8
    val popupService = PopupService(core.localizedStrings, core.appContext, analytics)                     // 17
    /**
     * Declared after popupService, despite its lower binding number, because it takes
     * popupService.
     */
    val connectivity = ConnectivityService(core.context, popupService)                                     // 16
    val downloadContext = DownloadBackgroundServiceContextImpl(core.preferenceRepository, core.guideLoader) // 19
    val apiService = ApiService(deviceService)                                                             // 25
    val rateDialogService = RateDialogService(core.appContext, core.localizedStrings, apiService, analytics) // 24
    val settingsListener = SettingsListener(core.appContext, core.localizedStrings)                        // 33
    /**
     * The access token is read from the app's string resources through the core context.
     */
    val offlineMaps = OfflineMapEnvironment(core.context, core.context.getString(R.string.mapbox_access_token)) // 35
    /**
     * Takes connectivity, popupService and offlineMaps, so it has to stay below all three.
     */
    val downloadMapManager = DownloadMapManager(                                                           // 34
        core.appContext, connectivity, core.preferenceRepository, popupService, core.guideLoader, offlineMaps
    )

    /**
     * BackgroundManagerImpl (binding 12) is not in the build yet: the guide download button asks it
     * only for the main guide's archive name and whether that download runs.
     */
    val backgroundManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BackgroundManager::class.java)) { _, method, args ->
        when (method.name) {
            "getFilePath", "getGuideFileName" -> "${args[0]}.v2.zip"
            "isDownloadActive", "isGuideDownloaded" -> false
            else -> throw UnsupportedOperationException(method.name)
        }
    } as BackgroundManager

    /** As app/di/ViewModelFactory.java's case 0 builds it. */
    val applicationState: ApplicationStateViewModel by lazy {
        // Built on first read and then marked as in the foreground. MigrationService gets
        // backgroundManager, which answers an archive name "x" with "x.v2.zip", reports no
        // download as running, and throws on any other call.
        ApplicationStateViewModel(
            core.preferenceRepository,
            navigator,
            core.appContext,
            deviceService,
            VoiceRepository(core.preferenceRepository),
            IconModuleService(),
            MigrationService(core.preferenceRepository, core.appContext, core.guideLoader, backgroundManager, CachedDataPrefs(core.context)),
            GateController(LocationProvider(LocationTracker(core.context, GlobalScope))),
            analytics,
            popupService,
        ).apply { setInForeground(true) }
    }

    /** The main guide as downloaded: its model in the guide folder. */
    fun downloadGuide() {
        // The folder name joins a fixed prefix with the app version from the app context, so it
        // follows whatever version that reports. mkdirs() creates the folder if it is missing and
        // does nothing if it already exists.
        val folder = File(core.context.filesDir, "4020.${core.appContext.getAppVersion()}").apply { mkdirs() }
        // Copies the model from the test resources. The !! throws NullPointerException when
        // /guide/model.json is not on the test classpath.
        File(folder, "model.json").writeText(javaClass.getResource("/guide/model.json")!!.readText())
    }

    /** The screen in the app's host: theme, the app state and the popup host (MainScaffold). */
    fun show(content: @Composable () -> Unit) = compose.setContent {
        // Reading applicationState here creates the view model the first time a screen is shown.
        CompositionLocalProvider(LocalApplicationStateViewModel provides applicationState) {
            // The content sits inside MainScaffold, which sits inside AppTheme, so the content and
            // the scaffold both see the theme.
            AppTheme { MainScaffold(content) }
        }
    }

    companion object {
        /** The compose rule, its Activity registered as a test app's manifest would. */
        fun rules(compose: AndroidComposeTestRule<*, ComponentActivity>): RuleChain =
            RuleChain.outerRule(object : ExternalResource() {
                override fun before() {
                    val app = ApplicationProvider.getApplicationContext<Application>()
                    // The outer rule runs before the compose rule launches its activity, so the
                    // launch can resolve ComponentActivity. addActivityIfNotPresent leaves an
                    // existing entry unchanged.
                    shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                }
            }).around(compose)

        /**
         * Pass the same instance to rules() and to the constructor, so the graph uses the activity
         * that the chain launched.
         */
        fun composeRule() = createAndroidComposeRule<ComponentActivity>()
    }
}
