/*
 * Holds one provider per view model and exposes them as a map keyed by fully qualified class name.
 * The constructor stores the saved state handle and then creates twenty-one switching providers,
 * each tagged with an integer id from 0 to 20. When a provider's get is called, its id selects one
 * switch case that pulls dependencies from the application component and constructs a fresh view
 * model, passing this component's saved state handle to the seven view models that take one.
 * viewModelProviders wraps those same provider objects in a new immutable map each time it is
 * called.
 */
package app.di;

import app.archive.PreferenceRepository;
import app.archive.GuideLoader;
import app.download.BackgroundManager;
import app.download.AudioBackgroundServiceContext;
import app.service.GateController;
import app.service.NavigationEvents;
import app.service.NullableIntHolder;
import app.service.FileStorageManager;
import app.service.SettingsViewModel2;
import app.service.AnalyticsService;
import app.service.RouteSelector;
import app.service.RoutePlaceIndexer;
import app.service.MapsService;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.quavimex.cleverguide.ui.home.HomeViewModel;
import com.quavimex.cleverguide.ui.home.filter.MapFilterViewModel;
import com.quavimex.cleverguide.ui.home.info.InfoViewModel;
import com.quavimex.cleverguide.ui.home.map.MapViewModel;
import com.quavimex.cleverguide.ui.home.places.PlacesViewModel;
import com.quavimex.cleverguide.ui.home.routes.RoutesViewModel;
import com.quavimex.cleverguide.ui.loading.LoadingViewModel;
import com.quavimex.cleverguide.ui.other.place.PlaceViewModel;
import com.quavimex.cleverguide.ui.other.settings.SettingsViewModel;
import com.quavimex.cleverguide.ui.other.subguide.SubGuideViewModel;
import com.quavimex.cleverguide.ui.root.RootViewModel;
import com.quavimex.cleverguide.ui.route.RouteViewModel;
import com.quavimex.cleverguide.ui.route.filter.MapFilterScreenViewModel;
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel;
import com.quavimex.common.compose.components.adtokenrequestdialog.PersonalTokenRequestDialogViewModel;
import com.quavimex.common.compose.components.audioplayer.AudioPlayerViewModel;
import com.quavimex.common.compose.components.downloadbutton.DownloadGuideButtonViewModel;
import com.quavimex.common.compose.components.problems.ProblemsDialogViewModel;

import java.util.Map;
import com.google.common.collect.ImmutableMap;
import dagger.internal.Provider;

// View model component: maps each view model class name to the provider that builds it.
final class ViewModelFactory extends
    FragmentComponentBase {
  /**
   * Like every provider field here, this is set only in initialize, which the constructor calls,
   * so it is null before construction finishes and never changes after.
   */
  private Provider<ApplicationStateViewModel> applicationStateViewModelProvider;

  private Provider<AudioPlayerViewModel> audioPlayerViewModelProvider;

  private Provider<DownloadGuideButtonViewModel> downloadGuideButtonViewModelProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<InfoViewModel> infoViewModelProvider;

  /**
   * Route variant of InfoViewModel; it shares a simple class name with infoViewModelProvider, so
   * the two are told apart only by package, both in the field type and in the map key.
   */
  private Provider<com.quavimex.cleverguide.ui.route.info.InfoViewModel> routeInfoViewModelProvider;

  private Provider<LoadingViewModel> loadingViewModelProvider;

  /**
   * Route filter screen view model, a separate class from the home MapFilterViewModel below, with
   * its own id and map key.
   */
  private Provider<MapFilterScreenViewModel> routeMapFilterScreenViewModelProvider;

  private Provider<MapFilterViewModel> mapFilterViewModelProvider;

  private Provider<MapViewModel> mapViewModelProvider;

  /**
   * Route MapViewModel, distinct from mapViewModelProvider by package only; ids 9 and 10 build the
   * two classes from the same fourteen dependencies.
   */
  private Provider<com.quavimex.cleverguide.ui.route.map.MapViewModel> routeMapViewModelProvider;

  private Provider<PersonalTokenRequestDialogViewModel> personalTokenRequestDialogViewModelProvider;

  private Provider<PlaceViewModel> placeViewModelProvider;

  private Provider<PlacesViewModel> placesViewModelProvider;

  /**
   * Route PlacesViewModel, distinct from placesViewModelProvider; the two constructors take
   * different argument lists, so their cases are not interchangeable.
   */
  private Provider<com.quavimex.cleverguide.ui.route.places.PlacesViewModel> routePlacesViewModelProvider;

  private Provider<ProblemsDialogViewModel> problemsDialogViewModelProvider;

  private Provider<RootViewModel> rootViewModelProvider;

  private Provider<RouteViewModel> routeViewModelProvider;

  private Provider<RoutesViewModel> routesViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<SubGuideViewModel> subGuideViewModelProvider;

  /**
   * The one handle given at construction; every view model built here that takes a saved state
   * handle receives this same object rather than a copy made per view model.
   */
  private final SavedStateHandle savedStateHandle;

  /**
   * All shared dependencies come from appComponent through static AppComponent accessors. The
   * handle is stored before initialize runs, so it is already set when any provider holding this
   * reads it.
   */
  ViewModelFactory(AppComponent appComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam) {

    this.savedStateHandle = savedStateHandleParam;
    initialize(appComponent);

  }

  /**
   * Pairs each field with the switch case of the same number in SwitchingProvider.get, so the id,
   * the field's type and the class that case constructs must agree; get casts to T unchecked. For
   * example, id 9 builds the home MapViewModel and id 10 the route one: swapping them would still
   * compile and fail only when a result is used as the wrong type. No view model is built here;
   * each provider only records the application component, this component and its id.
   */
  private void initialize(final AppComponent appComponent) {
    this.applicationStateViewModelProvider = new SwitchingProvider<>(appComponent, this, 0);
    this.audioPlayerViewModelProvider = new SwitchingProvider<>(appComponent, this, 1);
    this.downloadGuideButtonViewModelProvider = new SwitchingProvider<>(appComponent, this, 2);
    this.homeViewModelProvider = new SwitchingProvider<>(appComponent, this, 3);
    this.infoViewModelProvider = new SwitchingProvider<>(appComponent, this, 4);
    this.routeInfoViewModelProvider = new SwitchingProvider<>(appComponent, this, 5);
    this.loadingViewModelProvider = new SwitchingProvider<>(appComponent, this, 6);
    this.routeMapFilterScreenViewModelProvider = new SwitchingProvider<>(appComponent, this, 7);
    this.mapFilterViewModelProvider = new SwitchingProvider<>(appComponent, this, 8);
    this.mapViewModelProvider = new SwitchingProvider<>(appComponent, this, 9);
    this.routeMapViewModelProvider = new SwitchingProvider<>(appComponent, this, 10);
    this.personalTokenRequestDialogViewModelProvider = new SwitchingProvider<>(appComponent, this, 11);
    this.placeViewModelProvider = new SwitchingProvider<>(appComponent, this, 12);
    this.placesViewModelProvider = new SwitchingProvider<>(appComponent, this, 13);
    this.routePlacesViewModelProvider = new SwitchingProvider<>(appComponent, this, 14);
    this.problemsDialogViewModelProvider = new SwitchingProvider<>(appComponent, this, 15);
    this.rootViewModelProvider = new SwitchingProvider<>(appComponent, this, 16);
    this.routeViewModelProvider = new SwitchingProvider<>(appComponent, this, 17);
    this.routesViewModelProvider = new SwitchingProvider<>(appComponent, this, 18);
    this.settingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 19);
    this.subGuideViewModelProvider = new SwitchingProvider<>(appComponent, this, 20);
  }

  /**
   * Builds a new map on every call from the providers set in initialize; calling it and reading
   * entries constructs nothing, since a view model is created only when an entry's get runs. Keys
   * are the fully qualified names of the classes each provider builds, which keeps the
   * InfoViewModel, MapViewModel and PlacesViewModel pairs distinct. The double cast through the
   * raw Provider type lets a provider of a subclass be stored as Provider<ViewModel>, relying on
   * each constructed class being a ViewModel.
   */
  @Override
  public Map<String, Provider<ViewModel>> viewModelProviders() {
    ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builder();
    // Entries are put in id order 0 to 20, and the resulting ImmutableMap iterates in that
    // insertion order.
    builder.put("com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel", ((Provider<ViewModel>) (Provider) applicationStateViewModelProvider));
    builder.put("com.quavimex.common.compose.components.audioplayer.AudioPlayerViewModel", ((Provider<ViewModel>) (Provider) audioPlayerViewModelProvider));
    builder.put("com.quavimex.common.compose.components.downloadbutton.DownloadGuideButtonViewModel", ((Provider<ViewModel>) (Provider) downloadGuideButtonViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.home.HomeViewModel", ((Provider<ViewModel>) (Provider) homeViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.home.info.InfoViewModel", ((Provider<ViewModel>) (Provider) infoViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.route.info.InfoViewModel", ((Provider<ViewModel>) (Provider) routeInfoViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.loading.LoadingViewModel", ((Provider<ViewModel>) (Provider) loadingViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.route.filter.MapFilterScreenViewModel", ((Provider<ViewModel>) (Provider) routeMapFilterScreenViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.home.filter.MapFilterViewModel", ((Provider<ViewModel>) (Provider) mapFilterViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.home.map.MapViewModel", ((Provider<ViewModel>) (Provider) mapViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.route.map.MapViewModel", ((Provider<ViewModel>) (Provider) routeMapViewModelProvider));
    builder.put("com.quavimex.common.compose.components.adtokenrequestdialog.PersonalTokenRequestDialogViewModel", ((Provider<ViewModel>) (Provider) personalTokenRequestDialogViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.other.place.PlaceViewModel", ((Provider<ViewModel>) (Provider) placeViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.home.places.PlacesViewModel", ((Provider<ViewModel>) (Provider) placesViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.route.places.PlacesViewModel", ((Provider<ViewModel>) (Provider) routePlacesViewModelProvider));
    builder.put("com.quavimex.common.compose.components.problems.ProblemsDialogViewModel", ((Provider<ViewModel>) (Provider) problemsDialogViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.root.RootViewModel", ((Provider<ViewModel>) (Provider) rootViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.route.RouteViewModel", ((Provider<ViewModel>) (Provider) routeViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.home.routes.RoutesViewModel", ((Provider<ViewModel>) (Provider) routesViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.other.settings.SettingsViewModel", ((Provider<ViewModel>) (Provider) settingsViewModelProvider));
    builder.put("com.quavimex.cleverguide.ui.other.subguide.SubGuideViewModel", ((Provider<ViewModel>) (Provider) subGuideViewModelProvider));
    // buildOrThrow throws IllegalArgumentException if two puts used the same key, so a copied line
    // with an unchanged key fails here rather than silently dropping a view model.
    return builder.buildOrThrow();
  }

  /**
   * One class stands in for all twenty-one providers: each instance keeps an id and dispatches on
   * it when get is called. It holds the application component for shared dependencies and the
   * owning ViewModelFactory, which get reads only for its saved state handle.
   */
  @SuppressWarnings("unchecked")
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final AppComponent singletonComponent;

    private final ViewModelFactory viewModelComponent;

    /**
     * Fixed at construction; the valid values are 0 to 20, matching the cases in get, and anything
     * else reaches the default branch.
     */
    private final int providerId;

    SwitchingProvider(AppComponent appComponentParam,
        ViewModelFactory viewModelComponentParam, int providerIdParam) {
      this.singletonComponent = appComponentParam;
      this.viewModelComponent = viewModelComponentParam;
      this.providerId = providerIdParam;
    }

    /**
     * Constructs a new instance on every call; nothing is cached here, so two gets on the same
     * provider yield two distinct view models. Each dependency comes from an AppComponent accessor
     * whose returned provider is asked for its value at once, with arguments evaluated left to
     * right as written. The unchecked cast to T holds only because initialize gave each field the
     * id of the case that builds its type.
     */
    @Override
    public T get() {
      switch (providerId) {
        // Takes no saved state handle; all ten arguments come from the application component, and
        // this is one of two cases, with case 8, that use getFontAwesomeIcons.
        case 0: // com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel 
        return (T) new ApplicationStateViewModel(AppComponent.getPreferenceRepository(singletonComponent).get(), AppComponent.getNavigationEvents(singletonComponent).get(), AppComponent.getDataStoreProvider(singletonComponent).get(), AppComponent.getDeviceStatusManager(singletonComponent).get(), AppComponent.getVoiceRepository(singletonComponent).get(), AppComponent.getFontAwesomeIcons(singletonComponent).get(), AppComponent.getMigrationService(singletonComponent).get(), AppComponent.getGateController(singletonComponent).get(), AppComponent.getAnalyticsService(singletonComponent).get(), AppComponent.getPopupService(singletonComponent).get());

        case 1: // com.quavimex.common.compose.components.audioplayer.AudioPlayerViewModel 
        // createFileStorageManager is called directly instead of through a provider's get, once for each
        // view model constructed.
        return (T) new AudioPlayerViewModel(AppComponent.getAudioServiceContext(singletonComponent).get(), AppComponent.getBackgroundManager(singletonComponent).get(), AppComponent.createFileStorageManager(singletonComponent), AppComponent.getAnalyticsService(singletonComponent).get(), AppComponent.getGuideLoader(singletonComponent).get());

        // Like case 1, this case calls createFileStorageManager directly; cases 4, 5, 9, 10, 12,
        // 13, 14, 18 and 20 do the same, so each of those view models also gets its own call.
        case 2: // com.quavimex.common.compose.components.downloadbutton.DownloadGuideButtonViewModel 
        return (T) new DownloadGuideButtonViewModel(AppComponent.getLocalizedStrings(singletonComponent).get(), AppComponent.createFileStorageManager(singletonComponent), AppComponent.getBackgroundManager(singletonComponent).get(), AppComponent.getDataStoreProvider(singletonComponent).get(), AppComponent.getVoiceRepository(singletonComponent).get(), AppComponent.getDownloadServiceContext(singletonComponent).get(), AppComponent.getGuideLoader(singletonComponent).get(), AppComponent.getConnectivityService(singletonComponent).get(), AppComponent.getPopupService(singletonComponent).get(), AppComponent.getAnalyticsService(singletonComponent).get(), AppComponent.getDeviceStatusManager(singletonComponent).get());

        case 3: // com.quavimex.cleverguide.ui.home.HomeViewModel 
        return (T) new HomeViewModel(AppComponent.getNullableIntHolder(singletonComponent).get(), AppComponent.getNavigationEvents(singletonComponent).get(), AppComponent.getAudioServiceContext(singletonComponent).get(), AppComponent.getRateDialogService(singletonComponent).get(), AppComponent.getAnalyticsService(singletonComponent).get(), AppComponent.getAdManager(singletonComponent).get(), AppComponent.getDataStoreProvider(singletonComponent).get(), AppComponent.getGuideLoader(singletonComponent).get(), AppComponent.getLocalizedStrings(singletonComponent).get(), AppComponent.getPopupService(singletonComponent).get());

        // Needs only the guide loader and a file storage manager, while the route InfoViewModel in
        // the next case takes seventeen arguments; the two are different classes despite the
        // shared simple name.
        case 4: // com.quavimex.cleverguide.ui.home.info.InfoViewModel 
        return (T) new InfoViewModel(AppComponent.getGuideLoader(singletonComponent).get(), AppComponent.createFileStorageManager(singletonComponent));

        case 5: // com.quavimex.cleverguide.ui.route.info.InfoViewModel 
        // This is the largest case, with 17 arguments. The saved state handle comes first, and
        // createLocationProvider, like createFileStorageManager, is called directly.
        return (T) new com.quavimex.cleverguide.ui.route.info.InfoViewModel(viewModelComponent.savedStateHandle, AppComponent.getGuideLoader(singletonComponent).get(), AppComponent.createFileStorageManager(singletonComponent), AppComponent.getLocalizedStrings(singletonComponent).get(), AppComponent.getConnectivityService(singletonComponent).get(), AppComponent.getAdManager(singletonComponent).get(), AppComponent.getBackgroundManager(singletonComponent).get(), AppComponent.getAudioServiceContext(singletonComponent).get(), AppComponent.getNullableIntHolder(singletonComponent).get(), AppComponent.getPopupService(singletonComponent).get(), AppComponent.getDownloadServiceContext(singletonComponent).get(), AppComponent.getDataStoreProvider(singletonComponent).get(), AppComponent.getVoiceRepository(singletonComponent).get(), AppComponent.getGateController(singletonComponent).get(), AppComponent.createLocationProvider(singletonComponent), AppComponent.getDeviceStatusManager(singletonComponent).get(), AppComponent.getAnalyticsService(singletonComponent).get());

        case 6: // com.quavimex.cleverguide.ui.loading.LoadingViewModel 
        return (T) new LoadingViewModel(AppComponent.getLocalizedStrings(singletonComponent).get(), AppComponent.getDataStoreProvider(singletonComponent).get(), AppComponent.getDownloadServiceContext(singletonComponent).get(), AppComponent.getPreferenceRepository(singletonComponent).get(), AppComponent.getPopupService(singletonComponent).get());

        // Despite its route package, this view model takes no saved state handle, only the
        // preference repository, navigation events and analytics service.
        case 7: // com.quavimex.cleverguide.ui.route.filter.MapFilterScreenViewModel 
        return (T) new MapFilterScreenViewModel(AppComponent.getPreferenceRepository(singletonComponent).get(), AppComponent.getNavigationEvents(singletonComponent).get(), AppComponent.getAnalyticsService(singletonComponent).get());

        case 8: // com.quavimex.cleverguide.ui.home.filter.MapFilterViewModel 
        return (T) new MapFilterViewModel(AppComponent.getNavigationEvents(singletonComponent).get(), AppComponent.getGuideLoader(singletonComponent).get(), AppComponent.getDataStoreProvider(singletonComponent).get(), AppComponent.getFontAwesomeIcons(singletonComponent).get(), AppComponent.getAnalyticsService(singletonComponent).get());

        // The braces scope the locals so case 10 can reuse the same names. Locals are fetched in
        // an order that differs from the constructor's parameter order: guideLoader is fetched
        // first but passed second, gateController is fetched second but passed ninth. Reordering
        // these lines changes when each dependency's get runs, not which argument it feeds.
        case 9: // com.quavimex.cleverguide.ui.home.map.MapViewModel 
        {
          GuideLoader guideLoader = AppComponent.getGuideLoader(singletonComponent).get();
          GateController gateController = AppComponent.getGateController(singletonComponent).get();
          FileStorageManager fileStorageManager = AppComponent.createFileStorageManager(singletonComponent);
          BackgroundManager backgroundManager = AppComponent.getBackgroundManager(singletonComponent).get();
          PreferenceRepository preferenceRepository = AppComponent.getPreferenceRepository(singletonComponent).get();
          SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
          SettingsViewModel2 dataStoreProvider = AppComponent.getDataStoreProvider(singletonComponent).get();
          NavigationEvents navigationEvents = AppComponent.getNavigationEvents(singletonComponent).get();
          AudioBackgroundServiceContext audioServiceContext = AppComponent.getAudioServiceContext(singletonComponent).get();
          NullableIntHolder nullableIntHolder = AppComponent.getNullableIntHolder(singletonComponent).get();
          RoutePlaceIndexer routePlaceIndexer = AppComponent.getRoutePlaceIndexer(singletonComponent).get();
          RouteSelector routeSelector = AppComponent.getRouteSelector(singletonComponent).get();
          MapsService mapsService = AppComponent.getMapsService(singletonComponent).get();
          AnalyticsService analyticsService = AppComponent.getAnalyticsService(singletonComponent).get();
          return (T) new MapViewModel(savedStateHandle, guideLoader, preferenceRepository, analyticsService, dataStoreProvider, fileStorageManager, mapsService, navigationEvents, gateController, routePlaceIndexer, routeSelector, nullableIntHolder, backgroundManager, audioServiceContext);
        }

        // Same fourteen dependencies and the same constructor argument order as case 9, differing
        // only in the class built; reading the saved state handle first here instead of sixth
        // changes nothing, as it is a plain field read.
        case 10: // com.quavimex.cleverguide.ui.route.map.MapViewModel 
        {
          SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
          GuideLoader guideLoader = AppComponent.getGuideLoader(singletonComponent).get();
          GateController gateController = AppComponent.getGateController(singletonComponent).get();
          FileStorageManager fileStorageManager = AppComponent.createFileStorageManager(singletonComponent);
          BackgroundManager backgroundManager = AppComponent.getBackgroundManager(singletonComponent).get();
          PreferenceRepository preferenceRepository = AppComponent.getPreferenceRepository(singletonComponent).get();
          SettingsViewModel2 dataStoreProvider = AppComponent.getDataStoreProvider(singletonComponent).get();
          NavigationEvents navigationEvents = AppComponent.getNavigationEvents(singletonComponent).get();
          AudioBackgroundServiceContext audioServiceContext = AppComponent.getAudioServiceContext(singletonComponent).get();
          NullableIntHolder nullableIntHolder = AppComponent.getNullableIntHolder(singletonComponent).get();
          RoutePlaceIndexer routePlaceIndexer = AppComponent.getRoutePlaceIndexer(singletonComponent).get();
          RouteSelector routeSelector = AppComponent.getRouteSelector(singletonComponent).get();
          MapsService mapsService = AppComponent.getMapsService(singletonComponent).get();
          AnalyticsService analyticsService = AppComponent.getAnalyticsService(singletonComponent).get();
          return (T) new com.quavimex.cleverguide.ui.route.map.MapViewModel(savedStateHandle, guideLoader, preferenceRepository, analyticsService, dataStoreProvider, fileStorageManager, mapsService, navigationEvents, gateController, routePlaceIndexer, routeSelector, nullableIntHolder, backgroundManager, audioServiceContext);
        }

        case 11: // com.quavimex.common.compose.components.adtokenrequestdialog.PersonalTokenRequestDialogViewModel 
        return (T) new PersonalTokenRequestDialogViewModel(AppComponent.getPreferenceRepository(singletonComponent).get(), AppComponent.getAnalyticsService(singletonComponent).get());

        // The saved state handle comes first, followed by seven dependencies from the application
        // component.
        case 12: // com.quavimex.cleverguide.ui.other.place.PlaceViewModel 
        return (T) new PlaceViewModel(viewModelComponent.savedStateHandle, AppComponent.createFileStorageManager(singletonComponent), AppComponent.getNullableIntHolder(singletonComponent).get(), AppComponent.getRouteSelector(singletonComponent).get(), AppComponent.getRoutePlaceIndexer(singletonComponent).get(), AppComponent.getMapsService(singletonComponent).get(), AppComponent.getDataStoreProvider(singletonComponent).get(), AppComponent.getAnalyticsService(singletonComponent).get());

        // Takes nine arguments and no saved state handle. Here RouteSelector and RoutePlaceIndexer
        // are passed before the data store provider; case 14 passes them after it, and cases 13
        // and 14 are the only ones using getLocationService.
        case 13: // com.quavimex.cleverguide.ui.home.places.PlacesViewModel 
        return (T) new PlacesViewModel(AppComponent.getGuideLoader(singletonComponent).get(), AppComponent.createFileStorageManager(singletonComponent), AppComponent.getLocalizedStrings(singletonComponent).get(), AppComponent.getLocationService(singletonComponent).get(), AppComponent.getNavigationEvents(singletonComponent).get(), AppComponent.getRouteSelector(singletonComponent).get(), AppComponent.getRoutePlaceIndexer(singletonComponent).get(), AppComponent.getDataStoreProvider(singletonComponent).get(), AppComponent.getGateController(singletonComponent).get());

        case 14: // com.quavimex.cleverguide.ui.route.places.PlacesViewModel 
        // Unlike the home variant in case 13, this one puts the saved state handle sixth and adds
        // DownloadBackgroundServiceContext, so the two PlacesViewModel classes do not share a signature.
        return (T) new com.quavimex.cleverguide.ui.route.places.PlacesViewModel(AppComponent.getGuideLoader(singletonComponent).get(), AppComponent.createFileStorageManager(singletonComponent), AppComponent.getLocalizedStrings(singletonComponent).get(), AppComponent.getLocationService(singletonComponent).get(), AppComponent.getNavigationEvents(singletonComponent).get(), viewModelComponent.savedStateHandle, AppComponent.getDataStoreProvider(singletonComponent).get(), AppComponent.getRouteSelector(singletonComponent).get(), AppComponent.getRoutePlaceIndexer(singletonComponent).get(), AppComponent.getDownloadServiceContext(singletonComponent).get(), AppComponent.getGateController(singletonComponent).get());

        case 15: // com.quavimex.common.compose.components.problems.ProblemsDialogViewModel 
        return (T) new ProblemsDialogViewModel(AppComponent.getPreferenceRepository(singletonComponent).get(), AppComponent.getDeviceStatusManager(singletonComponent).get(), AppComponent.getLocalizedStrings(singletonComponent).get());

        // Smallest case, with a single dependency and no saved state handle.
        case 16: // com.quavimex.cleverguide.ui.root.RootViewModel 
        return (T) new RootViewModel(AppComponent.getNavigationEvents(singletonComponent).get());

        // The saved state handle comes first, then nine dependencies from the application
        // component.
        case 17: // com.quavimex.cleverguide.ui.route.RouteViewModel 
        return (T) new RouteViewModel(viewModelComponent.savedStateHandle, AppComponent.getNullableIntHolder(singletonComponent).get(), AppComponent.getGuideLoader(singletonComponent).get(), AppComponent.getNavigationEvents(singletonComponent).get(), AppComponent.getDataStoreProvider(singletonComponent).get(), AppComponent.getAudioServiceContext(singletonComponent).get(), AppComponent.getBackgroundManager(singletonComponent).get(), AppComponent.getPreferenceRepository(singletonComponent).get(), AppComponent.getAnalyticsService(singletonComponent).get(), AppComponent.getLocalizedStrings(singletonComponent).get());

        case 18: // com.quavimex.cleverguide.ui.home.routes.RoutesViewModel 
        return (T) new RoutesViewModel(AppComponent.getGuideLoader(singletonComponent).get(), AppComponent.getLocalizedStrings(singletonComponent).get(), AppComponent.createFileStorageManager(singletonComponent), AppComponent.getNavigationEvents(singletonComponent).get(), AppComponent.getDataStoreProvider(singletonComponent).get(), AppComponent.getDownloadServiceContext(singletonComponent).get(), AppComponent.getRouteSelector(singletonComponent).get());

        // Only case that uses getSettingsListener and getDownloadMapManager, so those accessors
        // have no other caller in this switch.
        case 19: // com.quavimex.cleverguide.ui.other.settings.SettingsViewModel 
        return (T) new SettingsViewModel(AppComponent.getNavigationEvents(singletonComponent).get(), AppComponent.getPreferenceRepository(singletonComponent).get(), AppComponent.getDeviceStatusManager(singletonComponent).get(), AppComponent.getLocalizedStrings(singletonComponent).get(), AppComponent.getSettingsListener(singletonComponent).get(), AppComponent.getRateDialogService(singletonComponent).get(), AppComponent.getDownloadMapManager(singletonComponent).get(), AppComponent.getPopupService(singletonComponent).get(), AppComponent.getAnalyticsService(singletonComponent).get());

        // Highest id; adding a view model means a new field, id 21 in initialize, a matching case
        // here and a map entry, all kept in step.
        case 20: // com.quavimex.cleverguide.ui.other.subguide.SubGuideViewModel 
        return (T) new SubGuideViewModel(viewModelComponent.savedStateHandle, AppComponent.getGuideLoader(singletonComponent).get(), AppComponent.createFileStorageManager(singletonComponent), AppComponent.getDataStoreProvider(singletonComponent).get(), AppComponent.getNavigationEvents(singletonComponent).get(), AppComponent.getDownloadServiceContext(singletonComponent).get(), AppComponent.getAnalyticsService(singletonComponent).get());

        // Reached only for an id outside 0 to 20; initialize assigns none, so this fires if an id
        // is added there without a matching case.
        default: throw new AssertionError(providerId);
      }
    }
  }

  /**
   * Returns the handle stored at construction, the same object cases 5, 9, 10, 12, 14, 17 and 20
   * pass to the view models they build.
   */
  static SavedStateHandle getSavedStateHandle(ViewModelFactory viewModelFactory) {
    return viewModelFactory.savedStateHandle;
  }
}
