/*
 * Builds and holds the application's object graph. Each dependency has a Provider field, and most
 * are wrapped in DoubleCheck so that the first get() creates the object and later calls return it.
 * The fields build nothing themselves. A single SwitchProvider class, given the component and an
 * integer, picks a constructor in a when on that integer and fetches its own dependencies back
 * through the component's other providers, so the graph is built lazily in whatever order requests
 * arrive. inject hands the analytics service to the application, two builders pass this component
 * on to child components, and the companion exposes the providers to them.
 */
package app.di

import dagger.internal.DoubleCheck
import X0.DataStore
import a1.Preferences
import dagger.internal.Provider
import com.quavimex.cleverguide.CleverGuideApp
import com.quavimex.cleverguide.R
import com.quavimex.cleverguide.android.services.BackgroundManagerImpl
import module.DataModule
import app.archive.ArchiveService
import app.archive.GuideLoader
import app.archive.PreferenceRepository
import app.download.AudioBackgroundServiceContext
import app.download.AudioBackgroundServiceContextImpl
import app.download.BackgroundManager
import app.download.DownloadBackgroundServiceContext
import app.download.DownloadBackgroundServiceContextImpl
import app.network.ApiService
import app.network.DownloadService
import app.service.AdManager
import app.service.AnalyticsService
import app.service.CachedDataPrefs
import app.service.ConnectivityService
import app.service.DeviceStatusManager
import app.service.DownloadMapManager
import app.service.FileStorageManager
import app.service.FontAwesomeIcons
import app.service.GateController
import app.service.GoogleMapsService
import app.service.GpsGeofenceDelegate
import app.service.LocalizedStrings
import app.service.LocationProvider
import app.service.LocationService
import app.service.LocationTracker
import app.service.MapsService
import app.service.MediaPlayerControl
import app.service.MiuiSettingsNavigator
import app.service.MigrationService
import app.service.NavigationEvents
import app.service.NullableIntHolder
import app.service.OfflineMapEnvironment
import app.service.PopupService
import app.service.RateDialogService
import app.service.RemoteDataManager
import app.service.RoutePlaceIndexer
import app.service.RouteSelector
import app.service.ServiceAvailabilityChecker
import app.service.SettingsListener
import app.service.SettingsViewModel2
import app.service.SimpleAudioPlayer
import app.service.StatusMessageProvider
import app.service.StorageService
import app.service.TwoGisMapsLauncher
import app.service.VoiceRepository
import app.service.YandexAdServiceImpl
import app.service.YandexMapsService
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import v6.ActivityRetainedBuilder
import v6.ServiceBuilder

/**
 * inject and the two builder methods override members inherited through ActivityComponentBaseImpl,
 * and the ApplicationContextModule supplies the Context passed to many constructors below.
 */
internal class AppComponent internal constructor(private val contextModule: ApplicationContextModule, private val appModule: DataModule) : ActivityComponentBaseImpl() {
    /**
     * Self-reference handed to the child component builders, so they can reach the providers
     * through the companion getters.
     */
    private val component: AppComponent = this

    /**
     * DoubleCheck.provider memoizes: the first get() runs the SwitchProvider branch and caches the
     * result under a lock, and later calls return that same instance. Here index 3 builds the
     * DataStore from the application context. The declaration order of these wrapped fields does
     * not matter, because no branch runs until someone calls get().
     */
    private val preferencesProvider: Provider<DataStore<Preferences>> = DoubleCheck.provider(SwitchProvider(this, 3))
    /**
     * Yields the single PreferenceRepository (branch 2), built from the cached DataStore. Many
     * branches below take it as an argument.
     */
    private val apiClientProvider: Provider<PreferenceRepository> = DoubleCheck.provider(SwitchProvider(this, 2))
    /**
     * Yields the single SettingsViewModel2 (branch 1), built from PreferenceRepository and the
     * context. Many branches and every FileStorageManager share it.
     */
    private val dataStoreProvider: Provider<SettingsViewModel2> = DoubleCheck.provider(SwitchProvider(this, 1))
    /**
     * Branch 5 takes no arguments. The one StorageService is shared by every FileStorageManager
     * and by ArchiveService.
     */
    private val storageService: Provider<StorageService> = DoubleCheck.provider(SwitchProvider(this, 5))
    /**
     * Yields the single GuideLoader (branch 4), which gets a FileStorageManager of its own from
     * createFileStorageManager.
     */
    private val credentialsProvider: Provider<GuideLoader> = DoubleCheck.provider(SwitchProvider(this, 4))
    /**
     * Yields the AnalyticsService (branch 0) that inject assigns to the application. Many other
     * branches receive the same instance.
     */
    private val localStoreProvider: Provider<AnalyticsService> = DoubleCheck.provider(SwitchProvider(this, 0))
    private val navigationEvents: Provider<NavigationEvents> = DoubleCheck.provider(SwitchProvider(this, 6))
    private val miuiSettingsNavigator: Provider<MiuiSettingsNavigator> = DoubleCheck.provider(SwitchProvider(this, 8))
    private val deviceStatusManager: Provider<DeviceStatusManager> = DoubleCheck.provider(SwitchProvider(this, 7))
    private val voiceRepository: Provider<VoiceRepository> = DoubleCheck.provider(SwitchProvider(this, 9))
    private val fontAwesomeIcons: Provider<FontAwesomeIcons> = DoubleCheck.provider(SwitchProvider(this, 10))
    /**
     * The bare SwitchProvider builds a new object on every get(). It must be declared above
     * audioServiceContext, because that initializer reads it and an initializer placed later would
     * still be null here.
     */
    private val audioServiceContextFactory: Provider<AudioBackgroundServiceContextImpl> = SwitchProvider(this, 13)
    /**
     * The cast only changes the static type. The generic parameter is erased, so the cached object
     * is still the AudioBackgroundServiceContextImpl from branch 13, created once.
     */
    private val audioServiceContext: Provider<AudioBackgroundServiceContext> = DoubleCheck.provider(audioServiceContextFactory as Provider<AudioBackgroundServiceContext>)
    private val yandexAdServiceFactory: Provider<YandexAdServiceImpl> = SwitchProvider(this, 15)
    /**
     * Branch 15 builds a YandexAdServiceImpl. Through this cast it is cached and handed to
     * AdManager as its ServiceAvailabilityChecker.
     */
    private val serviceAvailabilityChecker: Provider<ServiceAvailabilityChecker> = DoubleCheck.provider(yandexAdServiceFactory as Provider<ServiceAvailabilityChecker>)
    /**
     * Caches the LocalizedStrings from branch 18. PopupService, RateDialogService, the map
     * services and several others read it.
     */
    private val tokenStore: Provider<LocalizedStrings> = DoubleCheck.provider(SwitchProvider(this, 18))
    /**
     * Caches the PopupService from branch 17, which itself needs LocalizedStrings,
     * SettingsViewModel2 and AnalyticsService.
     */
    private val remoteDataSource: Provider<PopupService> = DoubleCheck.provider(SwitchProvider(this, 17))
    private val connectivityService: Provider<ConnectivityService> = DoubleCheck.provider(SwitchProvider(this, 16))
    /**
     * Caches the AdManager from branch 14. It is read by BackgroundManagerImpl and exposed through
     * getAdManager.
     */
    private val adManager: Provider<AdManager> = DoubleCheck.provider(SwitchProvider(this, 14))
    /**
     * Same pairing as audioServiceContextFactory: declared first because downloadServiceContext wraps it.
     */
    private val downloadServiceContextFactory: Provider<DownloadBackgroundServiceContextImpl> = SwitchProvider(this, 19)
    /**
     * Cached DownloadBackgroundServiceContextImpl from branch 19, built from PreferenceRepository
     * and GuideLoader. As with the audio context, the cast is erased at runtime.
     */
    private val downloadServiceContext: Provider<DownloadBackgroundServiceContext> = DoubleCheck.provider(downloadServiceContextFactory as Provider<DownloadBackgroundServiceContext>)
    /**
     * Raw factory for branch 12. Only backgroundManager reads it, so BackgroundManagerImpl is
     * created once, through that wrapper.
     */
    private val backgroundManagerFactory: Provider<BackgroundManagerImpl> = SwitchProvider(this, 12)
    /**
     * Its first get() is among the heaviest requests here, because BackgroundManagerImpl takes
     * nine arguments. MigrationService and every GpsGeofenceDelegate pull it in as well.
     */
    private val backgroundManager: Provider<BackgroundManager> = DoubleCheck.provider(backgroundManagerFactory as Provider<BackgroundManager>)
    /**
     * CachedDataPrefs (branch 20) needs only the context. MigrationService is its only reader in
     * this file.
     */
    private val cachedDataPrefs: Provider<CachedDataPrefs> = DoubleCheck.provider(SwitchProvider(this, 20))
    private val migrationService: Provider<MigrationService> = DoubleCheck.provider(SwitchProvider(this, 11))
    /**
     * LocationTracker (branch 22) is cached once, so every LocationProvider built by
     * createLocationProvider wraps the same tracker.
     */
    private val locationTracker: Provider<LocationTracker> = DoubleCheck.provider(SwitchProvider(this, 22))
    /**
     * GateController (branch 21) is cached, but the LocationProvider it receives is a fresh
     * object, not the one LocationService holds.
     */
    private val gateController: Provider<GateController> = DoubleCheck.provider(SwitchProvider(this, 21))
    private val nullableIntHolder: Provider<NullableIntHolder> = DoubleCheck.provider(SwitchProvider(this, 23))
    /**
     * ApiService (branch 25) is built from DeviceStatusManager. In this file only
     * RateDialogService reads it.
     */
    private val apiService: Provider<ApiService> = DoubleCheck.provider(SwitchProvider(this, 25))
    private val rateDialogService: Provider<RateDialogService> = DoubleCheck.provider(SwitchProvider(this, 24))
    private val routePlaceIndexer: Provider<RoutePlaceIndexer> = DoubleCheck.provider(SwitchProvider(this, 26))
    private val routeSelector: Provider<RouteSelector> = DoubleCheck.provider(SwitchProvider(this, 27))
    /**
     * LocationService (branch 30) is cached and passed to the Google, Yandex and 2GIS map
     * services, so all three hold the same instance.
     */
    private val locationService: Provider<LocationService> = DoubleCheck.provider(SwitchProvider(this, 30))
    private val googleMapsService: Provider<GoogleMapsService> = DoubleCheck.provider(SwitchProvider(this, 29))
    private val yandexMapsService: Provider<YandexMapsService> = DoubleCheck.provider(SwitchProvider(this, 31))
    private val twoGisMapsLauncher: Provider<TwoGisMapsLauncher> = DoubleCheck.provider(SwitchProvider(this, 32))
    /**
     * MapsService (branch 28) gathers the three map services. Its first get() builds
     * LocationService once, inside whichever of them is built first.
     */
    private val mapsService: Provider<MapsService> = DoubleCheck.provider(SwitchProvider(this, 28))
    private val settingsListener: Provider<SettingsListener> = DoubleCheck.provider(SwitchProvider(this, 33))
    /**
     * OfflineMapEnvironment (branch 35) is cached, so its token is read from resources only once.
     */
    private val offlineMapEnvironment: Provider<OfflineMapEnvironment> = DoubleCheck.provider(SwitchProvider(this, 35))
    private val downloadMapManager: Provider<DownloadMapManager> = DoubleCheck.provider(SwitchProvider(this, 34))
    /**
     * DownloadService and ArchiveService (branches 37 and 38) are read only by RemoteDataManager
     * in this file.
     */
    private val downloadService: Provider<DownloadService> = DoubleCheck.provider(SwitchProvider(this, 37))
    private val archiveService: Provider<ArchiveService> = DoubleCheck.provider(SwitchProvider(this, 38))
    private val remoteDataManager: Provider<RemoteDataManager> = DoubleCheck.provider(SwitchProvider(this, 36))
    private val statusMessageProvider: Provider<StatusMessageProvider> = DoubleCheck.provider(SwitchProvider(this, 39))
    /**
     * Raw factory for mediaPlayerControl. It is read nowhere else, so SimpleAudioPlayer is built only
     * through the wrapper.
     */
    private val audioPlayerFactory: Provider<SimpleAudioPlayer> = SwitchProvider<SimpleAudioPlayer>(this, 40)
    private val mediaPlayerControl: Provider<MediaPlayerControl> = DoubleCheck.provider(audioPlayerFactory as Provider<MediaPlayerControl>)

    /**
     * The first call triggers a chain. Branch 0 asks for SettingsViewModel2 (branch 1), which asks
     * for PreferenceRepository (branch 2), which asks for the DataStore (branch 3). Then
     * GuideLoader (branch 4) builds StorageService (branch 5) inside a new FileStorageManager and
     * reuses the cached repository and view model. Later calls reuse the cached AnalyticsService.
     */
    override fun inject(app: CleverGuideApp) {
        app.analyticsService = localStoreProvider.get()
    }

    /**
     * The child builders get this component rather than copies of providers, so the objects they
     * obtain through the companion getters are the same cached instances.
     */
    override fun serviceComponentBuilder(): ServiceBuilder = ServiceComponentBuilder(component)

    /**
     * Like serviceComponentBuilder, the activity-retained builder draws from this component's
     * providers.
     */
    override fun activityRetainedComponentBuilder(): ActivityRetainedBuilder = ActivityRetainedComponentBuilder(component)

    /**
     * A single provider class covers every binding. The integer selects a branch in get(), and
     * each branch reaches its dependencies through owner's fields, so a dependency is built only
     * when first needed. An index with no branch throws an AssertionError carrying that index.
     */
    private class SwitchProvider<T>(private val owner: AppComponent, private val index: Int) : Provider<T> {
        // The as T casts are unchecked because T is erased. If a field pairs a type with the wrong
        // index, nothing fails here, and the ClassCastException appears where the caller first
        // uses the value as its declared type.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (index) {
            // A new DataModule is created on each run of this branch, but the DoubleCheck wrapper
            // on preferencesProvider means the branch runs once.
            3 -> DataModule().provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule)) as T
            2 -> PreferenceRepository(owner.preferencesProvider.get()) as T
            1 -> SettingsViewModel2(owner.apiClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule)) as T
            // Reading settings first builds SettingsViewModel2, and with it PreferenceRepository
            // and the DataStore, before GuideLoader and StorageService are created. Passing it
            // inline would start with GuideLoader, because arguments are evaluated left to right.
            0 -> {
                val settings = owner.dataStoreProvider.get()
                AnalyticsService(owner.credentialsProvider.get(), settings) as T
            }
            5 -> StorageService() as T
            // Each run builds an unscoped FileStorageManager. Since branch 4 runs once,
            // GuideLoader keeps one of its own.
            4 -> GuideLoader(owner.createFileStorageManager(), owner.apiClientProvider.get()) as T
            6 -> NavigationEvents() as T
            8 -> MiuiSettingsNavigator(owner.dataStoreProvider.get()) as T
            // DeviceStatusManager gets the cached MiuiSettingsNavigator. ApiService (branch 25) in
            // turn depends on this manager.
            7 -> DeviceStatusManager(
                ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule),
                owner.dataStoreProvider.get(),
                owner.miuiSettingsNavigator.get()
            ) as T
            9 -> VoiceRepository(owner.apiClientProvider.get()) as T
            10 -> FontAwesomeIcons() as T
            13 -> AudioBackgroundServiceContextImpl() as T
            // Arguments are evaluated left to right. A first request therefore builds the audio
            // context, then AdManager with YandexAdServiceImpl, AnalyticsService and
            // ConnectivityService, which brings in PopupService and LocalizedStrings. After that
            // come the download context and VoiceRepository, while GuideLoader and
            // SettingsViewModel2 come from cache.
            12 -> BackgroundManagerImpl(
                owner.audioServiceContext.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule),
                owner.adManager.get(),
                owner.tokenStore.get(),
                owner.downloadServiceContext.get(),
                owner.apiClientProvider.get(),
                owner.voiceRepository.get(),
                owner.credentialsProvider.get(),
                owner.dataStoreProvider.get()
            ) as T
            15 -> YandexAdServiceImpl(
                ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule),
                owner.dataStoreProvider.get(),
                owner.credentialsProvider.get()
            ) as T
            // None of AdManager's dependencies leads back to AdManager or BackgroundManagerImpl,
            // so building it never re-enters a provider that is still under construction.
            14 -> AdManager(
                owner.credentialsProvider.get(),
                owner.serviceAvailabilityChecker.get(),
                owner.dataStoreProvider.get(),
                owner.localStoreProvider.get(),
                owner.connectivityService.get(),
                owner.remoteDataSource.get()
            ) as T
            19 -> DownloadBackgroundServiceContextImpl(
                owner.apiClientProvider.get(),
                owner.credentialsProvider.get()
            ) as T
            18 -> LocalizedStrings(
                ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule),
                owner.dataStoreProvider.get()
            ) as T
            17 -> PopupService(
                owner.tokenStore.get(),
                owner.dataStoreProvider.get(),
                owner.localStoreProvider.get()
            ) as T
            // ConnectivityService receives the cached PopupService, the same instance AdManager
            // gets.
            16 -> ConnectivityService(
                ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule),
                owner.remoteDataSource.get()
            ) as T
            20 -> CachedDataPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule)) as T
            // Requesting MigrationService triggers backgroundManager, so its first get() also
            // builds the whole BackgroundManagerImpl graph, plus CachedDataPrefs.
            11 -> MigrationService(
                owner.apiClientProvider.get(),
                owner.dataStoreProvider.get(),
                owner.credentialsProvider.get(),
                owner.backgroundManager.get(),
                owner.cachedDataPrefs.get()
            ) as T
            // LocationTracker needs the app's applicationScope, which is read by casting
            // applicationContext to CleverGuideApp. Any other Application class throws
            // ClassCastException here.
            22 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule)
                LocationTracker(
                    context,
                    (context.applicationContext as CleverGuideApp).applicationScope
                ) as T
            }
            // createLocationProvider is not cached, so this LocationProvider is a new object that
            // shares only the cached LocationTracker.
            21 -> GateController(AppComponent.createLocationProvider(owner)) as T
            23 -> NullableIntHolder() as T
            25 -> ApiService(owner.deviceStatusManager.get()) as T
            24 -> RateDialogService(
                owner.dataStoreProvider.get(),
                owner.tokenStore.get(),
                owner.apiService.get(),
                owner.localStoreProvider.get()
            ) as T
            26 -> RoutePlaceIndexer(
                owner.credentialsProvider.get(),
                owner.dataStoreProvider.get()
            ) as T
            27 -> RouteSelector(owner.credentialsProvider.get(), owner.dataStoreProvider.get()) as T
            // Both helper objects are built fresh on each call. The GpsGeofenceDelegate pulls in
            // the audio context, GuideLoader, BackgroundManagerImpl and AnalyticsService, so the
            // first LocationService request may build the whole background graph.
            30 -> LocationService(
                ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule),
                AppComponent.createGpsGeofenceDelegate(owner),
                AppComponent.createLocationProvider(owner)
            ) as T
            29 -> GoogleMapsService(
                ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule),
                owner.locationService.get(),
                owner.remoteDataSource.get(),
                owner.tokenStore.get()
            ) as T
            31 -> YandexMapsService(
                ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule),
                owner.locationService.get(),
                owner.remoteDataSource.get(),
                owner.tokenStore.get()
            ) as T
            32 -> TwoGisMapsLauncher(
                ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule),
                owner.locationService.get(),
                owner.remoteDataSource.get(),
                owner.tokenStore.get()
            ) as T
            // On the first get(), SettingsViewModel2, LocalizedStrings and PopupService come from
            // cache or are built. Then GoogleMapsService builds LocationService, and
            // YandexMapsService and TwoGisMapsLauncher reuse it.
            28 -> MapsService(
                owner.dataStoreProvider.get(),
                owner.tokenStore.get(),
                owner.remoteDataSource.get(),
                owner.googleMapsService.get(),
                owner.yandexMapsService.get(),
                owner.twoGisMapsLauncher.get(),
                owner.localStoreProvider.get()
            ) as T
            33 -> SettingsListener(
                owner.dataStoreProvider.get(),
                owner.tokenStore.get()
            ) as T
            // The access token is read from the string resources through the application context.
            35 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule)
                OfflineMapEnvironment(
                    context,
                    context.getString(R.string.mapbox_access_token)
                ) as T
            }
            // Its last argument builds OfflineMapEnvironment on first use. The other arguments are
            // cached singletons shared with other services.
            34 -> DownloadMapManager(
                owner.dataStoreProvider.get(),
                owner.connectivityService.get(),
                owner.apiClientProvider.get(),
                owner.remoteDataSource.get(),
                owner.credentialsProvider.get(),
                owner.offlineMapEnvironment.get()
            ) as T
            37 -> DownloadService() as T
            38 -> ArchiveService(owner.storageService.get()) as T
            // RemoteDataManager gets a fresh FileStorageManager. ArchiveService and that manager
            // both hold the one cached StorageService.
            36 -> RemoteDataManager(
                owner.downloadService.get(),
                owner.credentialsProvider.get(),
                owner.apiClientProvider.get(),
                owner.archiveService.get(),
                owner.createFileStorageManager(),
                ApplicationContextModule_ProvideContextFactory.provideContext(owner.contextModule),
                owner.dataStoreProvider.get(),
                owner.localStoreProvider.get()
            ) as T
            39 -> StatusMessageProvider(owner.tokenStore.get()) as T
            // SimpleAudioPlayer also gets its own FileStorageManager, while the AnalyticsService
            // it receives is the shared one.
            40 -> SimpleAudioPlayer(
                owner.createFileStorageManager(),
                owner.localStoreProvider.get()
            ) as T
            else -> throw AssertionError(index)
        }
    }

    /**
     * Every call returns a new FileStorageManager, but all of them share the cached StorageService
     * and SettingsViewModel2. It is called by branches 4, 36 and 40 and by the companion's
     * createFileStorageManager.
     */
    private fun createFileStorageManager(): FileStorageManager = FileStorageManager(
        ApplicationContextModule_ProvideContextFactory.provideContext(contextModule),
        storageService.get(),
        dataStoreProvider.get()
    )

    /**
     * Static entry points that take the component as an argument. They can read its private fields
     * because a companion object has access to its class's private members.
     */
    companion object {
        @JvmStatic
        fun createLocationProvider(component: AppComponent): LocationProvider =
            LocationProvider(component.locationTracker.get())

        // Returns a new GpsGeofenceDelegate on each call, built from four cached singletons.
        // Unlike the other companion entry points, apart from the getContextModule getter, it
        // lacks @JvmStatic, so Java code reaches it through Companion.
        fun createGpsGeofenceDelegate(component: AppComponent): GpsGeofenceDelegate = GpsGeofenceDelegate(
            component.audioServiceContext.get(),
            component.credentialsProvider.get(),
            component.backgroundManager.get(),
            component.localStoreProvider.get()
        )

        // The bindings as the view model and service components ask for them.
        @JvmStatic fun getContextModule(component: AppComponent): ApplicationContextModule = component.contextModule
        // Each getter returns the provider itself rather than an instance, so callers decide when
        // construction happens. For DoubleCheck-wrapped fields, every get() yields the one cached
        // object.
        @JvmStatic fun getAnalyticsService(component: AppComponent): Provider<AnalyticsService> = component.localStoreProvider
        @JvmStatic fun getDataStoreProvider(component: AppComponent): Provider<SettingsViewModel2> = component.dataStoreProvider
        @JvmStatic fun getPreferenceRepository(component: AppComponent): Provider<PreferenceRepository> = component.apiClientProvider
        @JvmStatic fun getGuideLoader(component: AppComponent): Provider<GuideLoader> = component.credentialsProvider
        @JvmStatic fun getNavigationEvents(component: AppComponent): Provider<NavigationEvents> = component.navigationEvents
        @JvmStatic fun getDeviceStatusManager(component: AppComponent): Provider<DeviceStatusManager> = component.deviceStatusManager
        @JvmStatic fun getVoiceRepository(component: AppComponent): Provider<VoiceRepository> = component.voiceRepository
        @JvmStatic fun getFontAwesomeIcons(component: AppComponent): Provider<FontAwesomeIcons> = component.fontAwesomeIcons
        @JvmStatic fun getMigrationService(component: AppComponent): Provider<MigrationService> = component.migrationService
        @JvmStatic fun getAudioServiceContext(component: AppComponent): Provider<AudioBackgroundServiceContext> = component.audioServiceContext
        @JvmStatic fun getBackgroundManager(component: AppComponent): Provider<BackgroundManager> = component.backgroundManager
        @JvmStatic fun getDownloadServiceContext(component: AppComponent): Provider<DownloadBackgroundServiceContext> = component.downloadServiceContext
        // The field names differ from the types they provide: getLocalizedStrings hands out
        // tokenStore, and getPopupService hands out remoteDataSource.
        @JvmStatic fun getLocalizedStrings(component: AppComponent): Provider<LocalizedStrings> = component.tokenStore
        @JvmStatic fun getPopupService(component: AppComponent): Provider<PopupService> = component.remoteDataSource
        @JvmStatic fun getConnectivityService(component: AppComponent): Provider<ConnectivityService> = component.connectivityService
        @JvmStatic fun getAdManager(component: AppComponent): Provider<AdManager> = component.adManager
        @JvmStatic fun getGateController(component: AppComponent): Provider<GateController> = component.gateController
        @JvmStatic fun getNullableIntHolder(component: AppComponent): Provider<NullableIntHolder> = component.nullableIntHolder
        @JvmStatic fun getRateDialogService(component: AppComponent): Provider<RateDialogService> = component.rateDialogService
        @JvmStatic fun getRoutePlaceIndexer(component: AppComponent): Provider<RoutePlaceIndexer> = component.routePlaceIndexer
        @JvmStatic fun getRouteSelector(component: AppComponent): Provider<RouteSelector> = component.routeSelector
        @JvmStatic fun getLocationService(component: AppComponent): Provider<LocationService> = component.locationService
        @JvmStatic fun getMapsService(component: AppComponent): Provider<MapsService> = component.mapsService
        @JvmStatic fun getSettingsListener(component: AppComponent): Provider<SettingsListener> = component.settingsListener
        @JvmStatic fun getDownloadMapManager(component: AppComponent): Provider<DownloadMapManager> = component.downloadMapManager
        @JvmStatic fun getRemoteDataManager(component: AppComponent): Provider<RemoteDataManager> = component.remoteDataManager
        @JvmStatic fun getStatusMessageProvider(component: AppComponent): Provider<StatusMessageProvider> = component.statusMessageProvider
        @JvmStatic fun getMediaPlayerControl(component: AppComponent): Provider<MediaPlayerControl> = component.mediaPlayerControl
        // Unlike the getters above, this returns an instance, and a new one on each call.
        @JvmStatic fun createFileStorageManager(component: AppComponent): FileStorageManager = component.createFileStorageManager()
    }
}
