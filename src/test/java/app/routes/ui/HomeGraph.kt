/*
 * Builds the home screen's view models for tests on top of a MapGraph. HomeGraph takes the core,
 * context, navigator and analytics from the map graph and builds the other services once per
 * instance. Each factory method returns a new view model that shares those services, so the models
 * made from one graph see the same state, such as the download set. ModelStore fills a
 * ViewModelStore in advance so that screens resolve these instances instead of creating their own.
 * HomeHost provides the application state and that store as composition locals inside the app
 * theme.
 */
package app.routes.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.download.BackgroundManager
import app.download.DownloadBackgroundServiceContextImpl
import app.map.root.MapGraph
import app.network.ApiService
import app.service.AdManager
import app.service.CachedDataPrefs
import app.service.ConnectivityService
import app.service.DeviceStatusManager
import app.service.GpsGeofenceDelegate
import app.service.IconModuleService
import app.service.LocationProvider
import app.service.LocationService
import app.service.LocationTracker
import app.service.MigrationService
import app.service.MiuiSettingsNavigator
import app.service.PopupService
import app.service.RateDialogService
import app.service.RoutePlaceIndexer
import app.service.RouteSelector
import app.service.VoiceRepository
import app.service.YandexAdServiceImpl
import com.quavimex.cleverguide.ui.home.HomeViewModel
import com.quavimex.cleverguide.ui.home.filter.MapFilterViewModel
import com.quavimex.cleverguide.ui.home.info.InfoViewModel
import com.quavimex.cleverguide.ui.home.places.PlacesViewModel
import com.quavimex.cleverguide.ui.home.routes.RoutesViewModel
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel
import com.quavimex.common.compose.components.audioplayer.AudioPlayerViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import theme.AppTheme

/**
 * The home screen's view models, built with the arguments of app/di/ViewModelFactory.java's cases
 * (0, 3, 4, 8, 13, 18) from the services as app/di/AppComponent.kt builds them: the map's graph
 * (the sample guide downloaded, an Activity started) and the rest here.
 */
class HomeGraph(val map: MapGraph = MapGraph.start()) {
    val core = map.core
    val context = core.context
    val appContext = core.appContext
    val navigator = map.navigator
    private val analytics = map.analytics
    /**
     * Built once per graph, so every view model made from this graph shares these services.
     */
    private val popups = PopupService(core.localizedStrings, appContext, analytics)
    private val deviceState = DeviceStatusManager(context, appContext, MiuiSettingsNavigator(appContext))
    private val provider = LocationProvider(LocationTracker(context, GlobalScope))
    private val location = LocationService(
        context,
        GpsGeofenceDelegate(map.audio, core.guideLoader, map.background, analytics),
        provider,
    )
    private val icons = IconModuleService().apply { populate() }
    /**
     * Public so that tests can mark guides as downloaded through the same instance that routes()
     * receives.
     */
    val downloads = DownloadBackgroundServiceContextImpl(core.preferenceRepository, core.guideLoader)

    init {
        // The language the user chose (ApplicationStateViewModel stores Russian when there is none).
        runBlocking { core.preferenceRepository.saveCurrentLang("en") }
    }

    /**
     * A new ApplicationStateViewModel on each call; the cast of map.background to
     * BackgroundManager throws if the map graph holds another type.
     */
    fun appState() = ApplicationStateViewModel(
        core.preferenceRepository,
        navigator,
        appContext,
        deviceState,
        VoiceRepository(core.preferenceRepository),
        icons,
        MigrationService(core.preferenceRepository, appContext, core.guideLoader, map.background as BackgroundManager, CachedDataPrefs(context)),
        map.gate,
        analytics,
        popups,
    )

    fun home() = HomeViewModel(
        map.showOnMap,
        navigator,
        map.audio,
        RateDialogService(appContext, core.localizedStrings, ApiService(deviceState), analytics),
        analytics,
        AdManager(core.guideLoader, YandexAdServiceImpl(context, appContext, core.guideLoader), appContext, analytics, ConnectivityService(context, popups), popups),
        appContext,
        core.guideLoader,
        core.localizedStrings,
        popups,
    )

    fun info() = InfoViewModel(core.guideLoader, core.createFileStorageManager())

    fun player() = AudioPlayerViewModel(map.audio, map.background, core.createFileStorageManager(), analytics, core.guideLoader)

    /**
     * Each call builds its own RouteSelector, so routes() and places() do not share a selector
     * instance.
     */
    fun routes() = RoutesViewModel(
        core.guideLoader,
        core.localizedStrings,
        core.createFileStorageManager(),
        navigator,
        appContext,
        downloads,
        RouteSelector(core.guideLoader, appContext),
    )

    fun places() = PlacesViewModel(
        core.guideLoader,
        core.createFileStorageManager(),
        core.localizedStrings,
        location,
        navigator,
        RouteSelector(core.guideLoader, appContext),
        RoutePlaceIndexer(core.guideLoader, appContext),
        appContext,
        map.gate,
    )

    fun filter() = MapFilterViewModel(navigator, core.guideLoader, appContext, icons, analytics)
}

/**
 * The screens' view model store (a navigation entry's, as the NavHost gives it) holding [models],
 * and [keyed] under their keys, so hiltViewModel() and viewModel() find them there.
 */
class ModelStore(vararg models: ViewModel, keyed: Map<String, ViewModel> = emptyMap()) : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    init {
        // The factory creates nothing. It returns the keyed model whose key matches the key in the
        // request's extras, or else the first model that is an instance of the requested class;
        // first throws if no model matches.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                (keyed[extras[ViewModelProvider.VIEW_MODEL_KEY]] ?: models.first { modelClass.isInstance(it) }) as T
        }
        // Each get stores the model under its class's default key. If two models share a class,
        // first() returns the earlier one for both, so only that one is stored.
        models.forEach { ViewModelProvider(viewModelStore, factory)[it.javaClass] }
        // Example: with keyed = mapOf("audio200" to player), the lookup carries the key audio200,
        // the factory finds the player in keyed, and the store keeps it under that key.
        keyed.forEach { (key, model) -> ViewModelProvider(viewModelStore, factory)[key, model.javaClass] }
    }
}

/** The app's host around a screen: its theme, the application state and the screen's model store. */
@Composable
fun HomeHost(appState: ApplicationStateViewModel, store: ModelStore, content: @Composable () -> Unit) {
    // The composition locals are provided outside the theme, so every composable in content can
    // resolve the application state and the store.
    CompositionLocalProvider(
        LocalApplicationStateViewModel provides appState,
        LocalViewModelStoreOwner provides store,
    ) {
        AppTheme(content)
    }
}
