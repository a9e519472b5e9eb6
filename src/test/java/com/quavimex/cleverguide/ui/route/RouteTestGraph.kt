/*
 * Builds the collaborators the route screens need, once per test. The core and its cheap services
 * are made eagerly; the map, ads and application state are made lazily. View models reach compose
 * through a ViewModelStoreOwner that routeEntry preloads. Construction order matters: core starts
 * first, then init unpacks the sample archive and records the guide and its routes as downloaded,
 * before any view model can read them. Once RouteScreenRules calls startActivity, idleUntil is the
 * tests' single way to wait, pumping the compose rule and the Robolectric main looper in turn.
 */
package com.quavimex.cleverguide.ui.route

import android.app.Activity
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.archive.ArchiveService
import app.archive.CoreGraph
import app.download.AudioBackgroundServiceContextImpl
import app.download.BackgroundManager
import app.download.DownloadBackgroundServiceContextImpl
import app.download.model.PlaybackState
import app.service.AdManager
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
import app.service.MigrationService
import app.service.MiuiSettingsNavigator
import app.service.NavigationEvents
import app.service.NullableIntHolder
import app.service.PopupService
import app.service.RoutePlaceIndexer
import app.service.RouteSelector
import app.service.TwoGisMapsLauncher
import app.service.VoiceRepository
import app.service.YandexAdServiceImpl
import app.service.YandexMapsService
import app.service2.AudioBackgroundServiceStateWithExtra
import com.quavimex.cleverguide.ui.route.filter.MapFilterScreenViewModel
import com.quavimex.cleverguide.ui.route.info.InfoViewModel
import com.quavimex.cleverguide.ui.route.map.MapViewModel
import com.quavimex.cleverguide.ui.route.places.PlacesViewModel
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel
import com.quavimex.common.compose.components.problems.ProblemsDialogViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import scaffold.MainScaffold
import theme.AppTheme
import java.io.File
import java.lang.reflect.Proxy

/**
 * The app's singletons as app/di/AppComponent.kt binds them, on the sample guide downloaded (the
 * main guide's archive unpacked, its routes of no sub-guide recorded as downloaded), and the route
 * screen's view models as app/di/ViewModelFactory.java's SwitchingProvider builds them, each with
 * the navigation arguments in its SavedStateHandle.
 *
 * The tour and audio service (BackgroundManagerImpl and BackgroundService) is the services track's:
 * [backgroundManager] is a test double of its interface that records the calls and, for the
 * tour, publishes the tour state as the service does.
 *
 * Made before the compose rule starts (see [RouteScreenRules]): the guide's unpacking reports its
 * progress on Dispatchers.Main, which runs it at once here.
 */
class RouteTestGraph {
    /**
     * Started and set to English inside runBlocking, so the store and guide loader are ready
     * before any property below reads core.
     */
    val core: CoreGraph = runBlocking { CoreGraph().start().apply { preferenceRepository.saveCurrentLang("en") } }
    val navigator = NavigationEvents()
    val showOnMap = NullableIntHolder()
    val audio = AudioBackgroundServiceContextImpl()
    val analytics = AnalyticsService(core.guideLoader, core.appContext)
    val popupService = PopupService(core.localizedStrings, core.appContext, analytics)
    val connectivity = ConnectivityService(core.context, popupService)
    val deviceService = DeviceStatusManager(core.context, core.appContext, MiuiSettingsNavigator(core.appContext))
    val locationProvider = LocationProvider(LocationTracker(core.context, GlobalScope))
    val gate = GateController(locationProvider)
    /**
     * Declared here but assigned in init after extraction, so it is only created once the guide
     * files are on disk.
     */
    val downloads: DownloadBackgroundServiceContextImpl

    /** BackgroundManager's calls, by name with their first argument (the tour's route, the audio). */
    val backgroundCalls = mutableListOf<String>()
    /**
     * A dynamic proxy implements every BackgroundManager method. It logs each call, mirrors the
     * tour's state on the shared audio context, and returns false for primitive boolean methods
     * and Unit for anything else.
     */
    val backgroundManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BackgroundManager::class.java)) { _, method, args ->
        val argument = args?.firstOrNull()?.takeIf { it !is kotlin.coroutines.Continuation<*> }
        backgroundCalls += if (argument == null) method.name else "${method.name} $argument"
        when (method.name) {
            // The service holds the tour's state while it runs (its priority is the route).
            "startTour" -> audio.setAudioState(
                AudioBackgroundServiceStateWithExtra(argument as Int, PlaybackState.NONE, null, null, null, null, null)
            )
            "stopTour", "awaitStop" -> audio.setAudioState(null)
        }
        // Returning Unit lets a suspend method complete without suspending. A primitive boolean
        // method gets false, because a dynamic proxy cannot return null for a primitive.
        if (method.returnType == Boolean::class.javaPrimitiveType) false else Unit
    } as BackgroundManager

    init {
        // The sample archive is written into filesDir, where the extraction below reads it.
        val archive = CoreGraph.writeSampleArchive(File(core.context.filesDir, "4020.en.v2.zip"))
        // The target folder is the guide id followed by the app context's directory suffix; mkdirs
        // creates it before extraction.
        val folder = File(core.context.filesDir, "4020.${core.appContext.directorySuffix()}").apply { mkdirs() }
        // runBlocking holds construction until the archive is fully extracted; the trailing lambda
        // ignores progress.
        runBlocking { ArchiveService(core.storageService).extractArchive(archive, null, folder.path, false) {} }
        downloads = DownloadBackgroundServiceContextImpl(core.preferenceRepository, core.guideLoader)
        runBlocking {
            // Routes 11 and 13 are both recorded as downloaded, though the tests open only route
            // 11.
            downloads.addDownloadedGuides(listOf("4020"))
            downloads.addDownloadedRoutes(listOf("11", "13"))
            // This is the same store write that ApplicationStateTest shows turning readyState
            // true, so the host's application state can become ready.
            core.preferenceRepository.saveIsFirstRouteRun()
        }
    }

    /**
     * Lazy, so each of these is built only on first use rather than during construction.
     */
    val placeIndexer by lazy { RoutePlaceIndexer(core.guideLoader, core.appContext) }
    val routeSelector by lazy { RouteSelector(core.guideLoader, core.appContext) }
    val locationService by lazy {
        LocationService(core.context, GpsGeofenceDelegate(audio, core.guideLoader, backgroundManager, analytics), locationProvider)
    }
    val mapsService by lazy {
        MapsService(
            core.appContext, core.localizedStrings, popupService,
            GoogleMapsService(core.context, locationService, popupService, core.localizedStrings),
            YandexMapsService(core.context, locationService, popupService, core.localizedStrings),
            TwoGisMapsLauncher(core.context, locationService, popupService, core.localizedStrings),
            analytics,
        )
    }
    val adManager by lazy {
        AdManager(core.guideLoader, YandexAdServiceImpl(core.context, core.appContext, core.guideLoader), core.appContext, analytics, connectivity, popupService)
    }

    /**
     * Shares the navigator, analytics, popupService and backgroundManager with the view models, so
     * popups and navigation raised by either side reach the same host.
     */
    val appState by lazy {
        ApplicationStateViewModel(
            core.preferenceRepository, navigator, core.appContext, deviceService, VoiceRepository(core.preferenceRepository),
            IconModuleService(),
            MigrationService(core.preferenceRepository, core.appContext, core.guideLoader, backgroundManager, CachedDataPrefs(core.context)),
            gate, analytics, popupService,
        )
    }

    // SwitchingProvider's cases 17, 5, 14, 10, 7 and 15.

    internal fun routeViewModel(routeId: Int) = RouteViewModel(
        savedState(routeId), showOnMap, core.guideLoader, navigator, core.appContext, audio, backgroundManager,
        core.preferenceRepository, analytics, core.localizedStrings,
    )

    /**
     * Each call builds a new instance. routeEntry's store keeps the first one per class, so later
     * lookups don't reach these builders again.
     */
    fun infoViewModel(routeId: Int) = InfoViewModel(
        savedState(routeId), core.guideLoader, core.createFileStorageManager(), core.localizedStrings, connectivity, adManager,
        backgroundManager, audio, showOnMap, popupService, downloads, core.appContext, VoiceRepository(core.preferenceRepository),
        gate, locationProvider, deviceService, analytics,
    )

    fun placesViewModel(routeId: Int) = PlacesViewModel(
        core.guideLoader, core.createFileStorageManager(), core.localizedStrings, locationService, navigator, savedState(routeId),
        core.appContext, routeSelector, placeIndexer, downloads, gate,
    )

    fun mapViewModel(routeId: Int) = MapViewModel(
        savedState(routeId), core.guideLoader, core.preferenceRepository, analytics, core.appContext, core.createFileStorageManager(),
        mapsService, navigator, gate, placeIndexer, routeSelector, showOnMap, backgroundManager, audio,
    )

    fun mapFilterViewModel() = MapFilterScreenViewModel(core.preferenceRepository, navigator, analytics)

    fun problemsViewModel() = ProblemsDialogViewModel(core.preferenceRepository, deviceService, core.localizedStrings)

    /**
     * Only routeId is placed in the handle; a view model that reads any other navigation argument
     * gets null for it.
     */
    private fun savedState(routeId: Int) = SavedStateHandle(mapOf("routeId" to routeId))

    /**
     * The view model store of the route's navigation entry, holding the route screen's view models
     * made by the factory above for the route [routeId]: hiltViewModel() finds them there.
     */
    fun routeEntry(routeId: Int): ViewModelStoreOwner {
        // A bare owner with its own store, tied to no activity lifecycle; nothing here clears it,
        // so its view models live for the whole test.
        val entry = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // Maps each class to its builder. Any other class fails with its name, so a screen asking
        // for an unlisted view model fails at once.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                RouteViewModel::class.java -> routeViewModel(routeId)
                InfoViewModel::class.java -> infoViewModel(routeId)
                PlacesViewModel::class.java -> placesViewModel(routeId)
                MapViewModel::class.java -> mapViewModel(routeId)
                MapFilterScreenViewModel::class.java -> mapFilterViewModel()
                ProblemsDialogViewModel::class.java -> problemsViewModel()
                else -> throw IllegalArgumentException(modelClass.name)
            } as T
        }
        // All six are created eagerly, before composition. Later ViewModelProvider(entry) lookups
        // have no matching factory, but they still get these instances because the store already
        // holds them.
        listOf(
            RouteViewModel::class.java, InfoViewModel::class.java, PlacesViewModel::class.java, MapViewModel::class.java,
            MapFilterScreenViewModel::class.java, ProblemsDialogViewModel::class.java,
        ).forEach { ViewModelProvider(entry.viewModelStore, factory)[it] }
        return entry
    }

    /** The app's host around [content], as MainActivity sets it up (theme, popup host, app state). */
    @Composable
    fun Host(owner: ViewModelStoreOwner, content: @Composable () -> Unit) {
        // Providing the owner makes view model lookups inside content resolve against the entry's
        // store, and providing appState gives the scaffold its application state.
        CompositionLocalProvider(LocalApplicationStateViewModel provides appState, LocalViewModelStoreOwner provides owner) {
            AppTheme { MainScaffold { content() } }
        }
    }

    /**
     * A no-op until startActivity installs the compose rule's wait.
     */
    private var waitForIdle: () -> Unit = {}

    /**
     * MainActivity hands itself to the app-wide holder. [waitForIdle] lets the main thread work (the
     * compose rule's, whose dispatcher then stands for Dispatchers.Main).
     */
    fun startActivity(activity: Activity, waitForIdle: () -> Unit) {
        // Sets the value of the app context's activity holder.
        core.appContext.activity().value = activity
        this.waitForIdle = waitForIdle
    }

    fun idleUntil(condition: () -> Boolean) {
        // Polls for up to 5 seconds. Each round lets compose settle, drains the main looper and
        // sleeps 10 ms for background threads, so a condition met on the third round costs about
        // 30 ms. The condition is checked before the deadline, and a timeout fails with "timed
        // out".
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
