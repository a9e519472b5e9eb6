/*
 * Assembles the app's singletons, plus place, sub-guide, download-button and audio-player view
 * models, over a started CoreGraph for Compose tests. Construction runs in a fixed order: the core
 * starts and "en" is saved as the current language. init then unpacks the sample archive, records
 * guide 4020 as downloaded, starts the activity and registers HiltHostActivity with the package
 * manager. Tests set arguments before a screen first asks for its view model, since each view
 * model copies them into its SavedStateHandle when built. HiltHostActivity's component claims no
 * view models, so hiltViewModel() falls back to viewModelStoreOwner's factory.
 */
package app.place

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import app.archive.ArchiveService
import app.archive.CoreGraph
import app.download.AudioBackgroundServiceContextImpl
import app.download.BackgroundManager
import app.download.DownloadBackgroundServiceContextImpl
import app.service.AnalyticsService
import app.service.CachedDataPrefs
import app.service.ConnectivityService
import app.service.DeviceStatusManager
import app.service.GateController
import app.service.GoogleMapsService
import app.service.GpsGeofenceDelegate
import app.service.IconModuleService
import app.service.LocationProvider
import app.service.LocationService
import app.service.LocationTracker
import app.service.MapsService
import app.service.MiuiSettingsNavigator
import app.service.MigrationService
import app.service.NavigationEvents
import app.service.NullableIntHolder
import app.service.PopupService
import app.service.RoutePlaceIndexer
import app.service.RouteSelector
import app.service.TwoGisMapsLauncher
import app.service.VoiceRepository
import app.service.YandexMapsService
import com.quavimex.cleverguide.ui.other.place.PlaceViewModel
import com.quavimex.cleverguide.ui.other.subguide.SubGuideViewModel
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel
import com.quavimex.common.compose.components.audioplayer.AudioPlayerViewModel
import com.quavimex.common.compose.components.downloadbutton.DownloadGuideButtonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy

/**
 * The app's singletons as app/di/AppComponent.kt builds them, on core's CoreGraph, with the sample
 * guide downloaded (its archive unpacked as RemoteDataManager leaves it) and the app's Activity
 * started. BackgroundManagerImpl does not compile yet: a BackgroundManager that has no download
 * stands in for it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlaceGraph {
    /**
     * The language is saved inside the same runBlocking, before any field below reads the core.
     */
    val core: CoreGraph = runBlocking { CoreGraph().start().apply { preferenceRepository.saveCurrentLang("en") } }
    /**
     * These are getters that read core on every access.
     */
    val context get() = core.context
    val appContext get() = core.appContext
    val analytics = AnalyticsService(core.guideLoader, core.appContext)
    val popupService = PopupService(core.localizedStrings, core.appContext, analytics)
    val navigator = NavigationEvents()
    val showOnMapContext = NullableIntHolder()
    val audioContext = AudioBackgroundServiceContextImpl()
    val downloads = DownloadBackgroundServiceContextImpl(core.preferenceRepository, core.guideLoader)
    /**
     * Answers only four methods, by name. getFilePath and getGuideFileName return the first
     * argument plus ".en.v2.zip", e.g. 4020 gives "4020.en.v2.zip", the name init writes.
     * isDownloadActive and isGuideDownloaded return false. Every other method throws
     * UnsupportedOperationException naming it, so a test that reaches playback or downloads fails
     * loudly.
     */
    val backgroundManager = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(BackgroundManager::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getFilePath", "getGuideFileName" -> "${args[0]}.en.v2.zip"
            "isDownloadActive", "isGuideDownloaded" -> false
            else -> throw UnsupportedOperationException(method.name)
        }
    } as BackgroundManager
    /**
     * Shared by every LocationTracker built here: the location service's and the application
     * state's gate.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Lazy, so no LocationTracker is built until the maps service is first used.
     */
    private val locationService by lazy {
        LocationService(
            context,
            GpsGeofenceDelegate(audioContext, core.guideLoader, backgroundManager, analytics),
            LocationProvider(LocationTracker(context, scope))
        )
    }
    /**
     * Lazy; its first use also builds locationService.
     */
    val mapsService by lazy {
        MapsService(
            appContext, core.localizedStrings, popupService,
            GoogleMapsService(context, locationService, popupService, core.localizedStrings),
            YandexMapsService(context, locationService, popupService, core.localizedStrings),
            TwoGisMapsLauncher(context, locationService, popupService, core.localizedStrings),
            analytics
        )
    }

    init {
        // Written under the file name backgroundManager reports for guide 4020.
        val archive = CoreGraph.writeSampleArchive(File(context.filesDir, "4020.en.v2.zip"))
        val folder = "${context.filesDir}/4020.${appContext.directorySuffix()}".also { File(it).mkdir() }
        // ArchiveService reports progress on the main dispatcher, which is this (blocked) thread.
        Dispatchers.setMain(Dispatchers.Unconfined)
        runBlocking {
            ArchiveService(core.storageService).extractArchive(archive, null, folder, false) {}
            // Recorded only after the archive has been unpacked, inside the same blocking call.
            core.preferenceRepository.saveDownloadedGuides("4020")
        }
        // Restores the real Main dispatcher, so later Main work goes back to the looper.
        Dispatchers.resetMain()
        // Started only once the guide files and the downloaded list are in place.
        core.startActivity()
        // The compose rule's host activity, registered as a test app's manifest would.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, HiltHostActivity::class.java))
    }

    /** As app/di/ViewModelFactory.java's case 0 builds it. */
    val applicationState by lazy {
        // Lazy, and given its own GateController over a fresh LocationTracker, separate from
        // locationService's.
        ApplicationStateViewModel(
            core.preferenceRepository,
            navigator,
            appContext,
            DeviceStatusManager(context, appContext, MiuiSettingsNavigator(appContext)),
            VoiceRepository(core.preferenceRepository),
            IconModuleService(),
            MigrationService(core.preferenceRepository, appContext, core.guideLoader, backgroundManager, CachedDataPrefs(context)),
            GateController(LocationProvider(LocationTracker(context, scope))),
            analytics,
            popupService,
        )
    }

    /**
     * The arguments of the NavHost's destination (PlaceDetails/{placeId}?routeId={routeId},
     * SubGuide/{guideId}) that the view models get in their SavedStateHandle.
     */
    var arguments: Map<String, Any?> = emptyMap()

    /** As the factory's case 12 builds it. */
    private fun placeViewModel() = PlaceViewModel(
        SavedStateHandle(arguments),
        core.createFileStorageManager(),
        showOnMapContext,
        RouteSelector(core.guideLoader, appContext),
        RoutePlaceIndexer(core.guideLoader, appContext),
        mapsService,
        appContext,
        analytics
    )

    /** As the factory's case 20 builds it. */
    private fun subGuideViewModel() = SubGuideViewModel(
        SavedStateHandle(arguments),
        core.guideLoader,
        core.createFileStorageManager(),
        appContext,
        navigator,
        downloads,
        analytics
    )

    /** The view models the screens ask hiltViewModel() for, built as the factory builds them. */
    val viewModelStoreOwner: ViewModelStoreOwner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        // One store for the graph's life: each class is built once and then reused. A later change
        // to arguments therefore does not reach a view model that already exists.
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            // The cast holds because each branch builds the class it matched.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
                // Each branch builds fresh file storage managers and similar helpers, but shares
                // the graph's singletons such as analytics, appContext and backgroundManager.
                PlaceViewModel::class.java -> placeViewModel()
                SubGuideViewModel::class.java -> subGuideViewModel()
                // Gets its own ConnectivityService and DeviceStatusManager, built fresh on each
                // creation.
                DownloadGuideButtonViewModel::class.java -> DownloadGuideButtonViewModel(
                    core.localizedStrings,
                    core.createFileStorageManager(),
                    backgroundManager,
                    appContext,
                    VoiceRepository(core.preferenceRepository),
                    downloads,
                    core.guideLoader,
                    ConnectivityService(context, popupService),
                    popupService,
                    analytics,
                    DeviceStatusManager(context, appContext, MiuiSettingsNavigator(appContext))
                )
                // Backed by the proxy, so any playback call reaching backgroundManager throws
                // UnsupportedOperationException.
                AudioPlayerViewModel::class.java -> AudioPlayerViewModel(
                    audioContext,
                    backgroundManager,
                    core.createFileStorageManager(),
                    analytics,
                    core.guideLoader
                )
                else -> throw IllegalArgumentException(modelClass.name)
            } as T
        }
    }
}

/**
 * The compose rule's activity. hiltViewModel() asks the activity's Hilt component (MainActivity's in
 * the app) which view models it builds itself: none here, so the ViewModelStoreOwner's own factory
 * (PlaceGraph.viewModelStoreOwner) builds them.
 */
class HiltHostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * Implements GeneratedComponent and the ActivityCreatorEntryPoint nested interface, which is
     * looked up by name. getViewModelKeys returns an empty map, so no view model is claimed as
     * Hilt-built; every other method returns null.
     */
    private val component = Proxy.newProxyInstance(
        HiltViewModelFactory::class.java.classLoader,
        arrayOf(GeneratedComponent::class.java, Class.forName("${HiltViewModelFactory::class.java.name}\$ActivityCreatorEntryPoint"))
    ) { _, method, _ -> if (method.name == "getViewModelKeys") emptyMap<Class<*>, Boolean>() else null }

    /**
     * Handed to Hilt as this activity's component.
     */
    override fun generatedComponent(): Any = component
}
