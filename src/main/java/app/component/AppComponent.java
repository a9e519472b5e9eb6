/*
 * Wires a hand-built dependency graph in three levels. DefaultBuilder creates the root
 * AppComponent from an AppModule and a Context. childBuilder then builds a ComponentImpl for each
 * themed screen context, and that component's subcomponentBuilder builds a SubcomponentImpl for
 * each ScreenModule. Each level creates its ValueProvider chain in its constructor, handing each
 * provider the ones made before it and reading some of the parent's fields directly, so
 * constructor order is dependency order. No object is produced until a getter calls get() on a
 * provider.
 */
package app.component;

import analytics.Highlighter;

import batch.BatchTool;

import cache.CacheLoader;
import cache.CacheSettings;
import cache.ImageCache;

import context.ContextHelper;

import core.AppConfig;
import core.AppModule;
import core.ComponentModule;
import core.Configuration;
import core.HandleFactory;
import core.IconModuleService;
import core.LifecycleFactory;
import core.PolicyFactory;
import core.RenderFactory;
import core.RouterProvider;
import core.Session;
import core.SessionState;
import core.StorageHelper;
import core.StorageServiceFactory;
import core.TickerFactory;
import core.TrackerFactory;

import deps.Dependencies;
import deps.DependencyMapper;
import deps.DependencyState;
import deps.DependencyStateFactory;

import di.CachedProvider;
import di.DelegateProvider;
import di.InstanceProvider;

import download.DownloadRepository;
import download.Exporter;
import download.ExporterFactory;

import events.EventCache;
import events.EventCacheFactory;
import events.EventSource;
import events.EventStore;
import events.EventStoreFactory;

import files.Clock;
import files.ClockFactory;
import files.FileSettings;
import files.FileSizeProvider;
import files.NetworkAccess;
import files.SyncManager;

import history.RemoteHistory;
import history.RemoteHistoryFactory;

import image.ImageExporter;
import image.ImageFetcher;
import image.ImageLoader;
import image.PlaybackController;

import inject.ValueProvider;

import loading.LoadingMonitor;
import loading.ProgressLoader;
import loading.ProgressLoaderFactory;

import media.MediaProviderFactory;
import media.MediaScheduler;

import polling.PollScheduler;
import polling.PollSchedulerFactory;
import polling.Poller;
import polling.PollerFactory;

import resolver.Resolver;
import resolver.ResolverFactory;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import java.util.Objects;

import screen.ClusterSourceFactory;
import screen.ClusterSourceProvider;
import screen.FlagFactory;
import screen.FontSource;
import screen.LoaderFactory;
import screen.NetworkClient;
import screen.NetworkClientFactory;
import screen.RemoteFactory;
import screen.ScreenAnalytics;
import screen.ScreenFlags;
import screen.ScreenLoader;
import screen.ScreenModule;
import screen.ScreenPolicy;
import screen.ScreenPolicyFactory;
import screen.ScreenRemote;
import screen.ScreenRenderer;
import screen.ScreenStats;
import screen.ScreenStorage;
import screen.ScreenStorageFactory;
import screen.ScreenStore;
import screen.SettingsService;
import screen.SettingsServiceFactory;
import screen.StoreFactory;
import screen.StoreOptionsFactory;

import settings.ContextState;

import sync.SyncAdapter;
import sync.SyncAdapterFactory;

import tools.BucketTool;
import tools.BucketToolFactory;
import tools.BufferTool;
import tools.BufferToolFactory;
import tools.ColorTool;
import tools.DataTool;
import tools.DataToolFactory;
import tools.Dispatcher;
import tools.DispatcherFactory;
import tools.GridTool;
import tools.LimitTool;
import tools.LimitToolFactory;
import tools.MapperFactory;
import tools.Pipeline;
import tools.PipelineFactory;
import tools.RenderTool;
import tools.ReporterFactory;
import tools.ScanTool;
import tools.ScanToolFactory;
import tools.SessionFactory;
import tools.SessionTracker;
import tools.ShowOnMapContext;
import tools.ShowOnMapContextFactory;
import tools.SyncState;
import tools.SyncStateFactory;
import tools.ToolEvents;
import tools.ToolPolicy;
import tools.ToolPolicyFactory;
import tools.ToolSession;
import tools.TrackerToolFactory;
import tools.TransitionTool;
import tools.TransitionToolFactory;

import tracking.TrackingFactory;
import tracking.TrackingStore;

import util.ComposeUtils;

import widget.WidgetRenderer;

public final class AppComponent
{
  private final AppModule module;
  private final AppComponent self;
  /**
   * ComponentImpl's constructor reads this field, storageHelper, analyticsFactory and
   * imageLoaderProvider directly, so all children of one root share these four.
   */
  private ValueProvider<ContextState> contextProvider;
  private ValueProvider<FileSizeProvider> settingsProvider;
  private RouterProvider appRouter;
  private ValueProvider<Clock> clockProvider;
  private AnalyticsFactory analyticsFactory;
  private StorageHelper storageHelper;
  private ValueProvider<SyncManager> syncProvider;
  private ValueProvider<NetworkAccess> networkProvider;
  private ValueProvider<CacheLoader> imageLoaderProvider;
  
  /**
   * Builds the root providers in dependency order. analyticsFactory needs appRouter,
   * settingsProvider and clockProvider; syncProvider needs analyticsFactory and storageHelper;
   * imageLoaderProvider needs networkProvider. Moving a line above the fields it receives would
   * pass a null field.
   */
  AppComponent(AppModule module, Context context)
  {
    this.self = this;
    this.module = module;
    // The Context is wrapped in an InstanceProvider so it can be passed wherever a provider is
    // expected.
    InstanceProvider contextProvider2 = InstanceProvider.of(context);
    StorageServiceFactory storageService = new StorageServiceFactory(2, module);
    this.contextProvider = CachedProvider.wrap(new StateFactory(contextProvider2, storageService, 0));
    this.settingsProvider = CachedProvider.wrap(new MediaProviderFactory(2, module));
    this.appRouter = new RouterProvider(0, module);
    this.clockProvider = CachedProvider.wrap(ClockFactory.create());
    this.analyticsFactory = new AnalyticsFactory(this.appRouter, this.settingsProvider, this.clockProvider, 1);
    this.storageHelper = new StorageHelper(2, module);
    this.syncProvider = CachedProvider.wrap(new SyncFactory(this.appRouter, this.analyticsFactory, this.storageHelper));
    this.networkProvider = CachedProvider.wrap(new FlagFactory(2, module));
    // ComponentImpl passes this provider to ConditionalFactory as the CacheLoader source for
    // DiskImageCache.
    this.imageLoaderProvider = CachedProvider.wrap(new RouterProvider(1, this.networkProvider));
  }
  
  /**
   * Entry point for the root. DefaultBuilder.build checks with ComposeUtils.requireSet that both
   * setContext and setConfig were called before it constructs anything.
   */
  public static AppComponentBuilder builder()
  {
    return new DefaultBuilder();
  }
  
  /**
   * Each call returns a fresh ComponentBuilder tied to this root, so every ComponentImpl built
   * from it shares the root's providers while creating its own.
   */
  public final ComponentContract.Builder childBuilder()
  {
    return new ComponentBuilder(this);
  }
  
  /**
   * Read from the module on every call rather than held in a provider.
   */
  public final FileSettings getSettings()
  {
    return module.getSettings();
  }
  
  /**
   * Gathers the five inputs of a ComponentImpl. setModule, setThemeRes and setDependencies reject
   * null at once with NullPointerException, while setContextWrapper and setSession store null and
   * leave the check to build.
   */
  private static final class ComponentBuilder implements ComponentContract.Builder
  {
    private final AppComponent appComponent;
    private ContextThemeWrapper contextWrapper;
    private ComponentModule module;
    private Integer themeRes;
    private SessionState session;
    private Dependencies dependencies;
    
    ComponentBuilder(AppComponent appComponent)
    {
      this.appComponent = appComponent;
    }

    @Override
    public final ComponentContract.Builder setContextWrapper(ContextThemeWrapper contextThemeWrapper)
    {
      this.contextWrapper = contextThemeWrapper;
      return this;
    }
    
    @Override
    public final ComponentContract.Builder setModule(ComponentModule module)
    {
      this.module = Objects.requireNonNull(module);
      return this;
    }
    
    @Override
    public final ComponentContract.Builder setThemeRes(int themeRes)
    {
      // Integer.valueOf never returns null, so this check cannot fail. The boxed field is what
      // lets build tell an unset theme, which is still null, from any int value, including 0.
      this.themeRes = Objects.requireNonNull(Integer.valueOf(themeRes));
      return this;
    }
    
    @Override
    public final ComponentContract.Builder setDependencies(Dependencies dependencies)
    {
      this.dependencies = Objects.requireNonNull(dependencies);
      return this;
    }
    
    @Override
    public final ComponentContract.Builder setSession(SessionState session)
    {
      this.session = session;
      return this;
    }
    
    @Override
    public final ComponentContract build()
    {
      // Each of the five fields is passed to requireSet with its type before anything is created.
      // The root appComponent is passed on so the child can read the root's shared fields.
      ComposeUtils.requireSet(ContextThemeWrapper.class, contextWrapper);
      ComposeUtils.requireSet(ComponentModule.class, module);
      ComposeUtils.requireSet(Integer.class, themeRes);
      ComposeUtils.requireSet(SessionState.class, session);
      ComposeUtils.requireSet(Dependencies.class, dependencies);
      return new ComponentImpl(appComponent, module, contextWrapper, themeRes, session, dependencies);
    }
  }
  
  /**
   * Per-screen graph with one field per provider. The getters only call get() on these fields, so
   * all wiring happens in the constructor.
   */
  private static final class ComponentImpl implements ComponentContract
  {
    private final ComponentImpl self = this;
    private final AppComponent appComponent;
    private final ComponentModule module;
    private final SessionState session;
    private InstanceProvider contextProvider;
    private ValueProvider<Context> themeContextProvider;
    private RenderFactory clockFactory;
    private ValueProvider<CacheSettings> settingsProvider;
    private ValueProvider<ImageCache> analyticsProvider;
    private ValueProvider<ClusterSourceFactory> networkProvider;
    private ValueProvider<ScreenStorage> storageProvider;
    private TrackerFactory trackerFactory;
    private ValueProvider<ToolSession> sessionProvider;
    private DelegateProvider eventsHolder;
    private StorageHelper formatterFactory;
    private PolicyFactory policyFactory;
    private PolicyFactory configFactory;
    private RenderFactory renderFactory;
    private StorageHelper monitorFactory;
    private LifecycleFactory lifecycleFactory;
    private ValueProvider<SyncState> syncStateProvider;
    private ValueProvider<ScreenLoader> loaderProvider;
    private ValueProvider<ScreenStore> storeProvider;
    private ValueProvider<ScreenStats> statsProvider;
    private TickerFactory tickerFactory;
    private ValueProvider<MediaScheduler> schedulerProvider;
    private ValueProvider<Configuration> configProvider;
    private ValueProvider<RemoteHistory> remoteProvider;
    private HandleFactory handleFactory;
    private ValueProvider<ToolPolicy> policyProvider;
    private ValueProvider<ToolEvents> eventsProvider;
    private ValueProvider<ScreenFlags> flagProvider;
    private ValueProvider<ShowOnMapContext> coreProvider;
    private RenderFactory rendererFactory;
    private ValueProvider<ScreenRenderer> rendererProvider;
    private ValueProvider<SessionTracker> sessionTrackerProvider;
    private ValueProvider<EventCache> cacheProvider;
    private ValueProvider<EventStore> cacheFactory;
    private DelegateProvider tracerHolder;
    private ValueProvider<Exporter> exporterProvider;
    private ValueProvider<Dispatcher> dispatcherProvider;
    private ValueProvider<ColorTool> colorProvider;
    private ValueProvider<FontSource> fontProvider;
    private ValueProvider<GridTool> gridProvider;
    private ValueProvider<TransitionTool> transitionProvider;
    private ValueProvider<DataTool> dataProvider;
    private ValueProvider<BatchTool> batchProvider;
    private ValueProvider<LimitTool> limitProvider;
    private ValueProvider<BucketTool> bucketProvider;
    private ValueProvider<WidgetRenderer> widgetProvider;
    private ValueProvider<SyncAdapter> syncAdapterProvider;
    private LifecycleFactory lifecycleFactory2;
    private ValueProvider<Poller> pollerProvider;
    private ValueProvider<Pipeline> pipelineProvider;
    private LoaderFactory loggerFactory;
    private ReporterFactory reporterFactory;
    private ValueProvider<Resolver> resolverProvider;
    private ValueProvider<DependencyState> stateProvider;
    private HandleFactory handleFactory2;
    private MapperFactory mapperFactory;
    private ValueProvider<DependencyMapper> mapperProvider;
    private ValueProvider<RenderTool> renderProvider;
    private ValueProvider<ScanTool> scanProvider;
    private ValueProvider<BufferTool> bufferProvider;
    private ValueProvider<TrackingStore> dataStoreProvider;
    private ValueProvider<ProgressLoader> progressProvider;
    private ValueProvider<PollScheduler> loadingProvider;
    private ValueProvider<Highlighter> highlighterProvider;
    private ValueProvider<RenderScript> renderScriptProvider;
    private TickerFactory tickerFactory2;
    
    ComponentImpl(AppComponent appComponent, ComponentModule module, ContextThemeWrapper contextWrapper, Integer themeRes, SessionState session, Dependencies dependencies)
    {
      this.appComponent = appComponent;
      this.module = module;
      this.session = session;
      // The themed context is this screen's Context. themeContextProvider, RenderScriptFactory and
      // SubcomponentImpl's analytics all start from this InstanceProvider.
      this.contextProvider = InstanceProvider.of(contextWrapper);
      InstanceProvider themeRes2 = InstanceProvider.of(themeRes);
      TrackerFactory trackerFactory = new TrackerFactory(module, 2);
      // Combines the themed context, the theme resource and a TrackerFactory. storageProvider and
      // syncAdapterProvider both depend on it.
      this.themeContextProvider = CachedProvider.wrap(new AnalyticsFactory(this.contextProvider, themeRes2, trackerFactory, 0));
      this.clockFactory = new RenderFactory(module, 2);
      HandleFactory handleFactory = new HandleFactory(module, 2);
      IconModuleService schedulerFactory = new IconModuleService(module);
      // OptionalFactory yields CacheSettings when its HandleFactory flag is true and null
      // otherwise. ConditionalFactory, on the next lines, then picks DiskImageCache or
      // NoImageCache by clockFactory's flag, with the root's imageLoaderProvider as the loader.
      this.settingsProvider = CachedProvider.wrap(new OptionalFactory(handleFactory, schedulerFactory));
      ValueProvider ImageLoaderProvider = appComponent.imageLoaderProvider;
      this.analyticsProvider = CachedProvider.wrap(new ConditionalFactory(this.clockFactory, this.settingsProvider, ImageLoaderProvider));
      this.networkProvider = CachedProvider.wrap(ClusterSourceProvider.create());
      // Needs themeContextProvider, analyticsProvider and networkProvider from the lines above. It
      // then feeds the dispatcher, batch, bucket, syncAdapter and pipeline providers and the
      // eventsHolder delegate.
      this.storageProvider = CachedProvider.wrap(new ScreenStorageFactory(this.themeContextProvider, this.analyticsProvider, this.networkProvider));
      this.trackerFactory = new TrackerFactory(module, 1);
      this.sessionProvider = CachedProvider.wrap(new SessionFactory(this.trackerFactory, 0));
      // Empty placeholder. remoteProvider and cacheFactory receive it below, and its delegate is
      // set only near the end of the constructor, once RemoteFactory's inputs exist.
      this.eventsHolder = new DelegateProvider<>();
      this.formatterFactory = new StorageHelper(0, module);
      this.policyFactory = new PolicyFactory(module, 0);
      this.configFactory = new PolicyFactory(module, 1);
      this.renderFactory = new RenderFactory(module, 0);
      this.monitorFactory = new StorageHelper(1, module);
      this.lifecycleFactory = new LifecycleFactory(module, 3);
      ValueProvider contextProvider3 = appComponent.contextProvider;
      // Built on the root's contextProvider, so its ContextState comes from the Context given to
      // the root, not from the themed one.
      this.syncStateProvider = CachedProvider.wrap(new SyncStateFactory(contextProvider3, this.monitorFactory, this.lifecycleFactory));
      // StoreFactory receives loaderProvider. storeProvider is returned by getStore and is also
      // passed to remoteProvider, syncAdapterProvider and pipelineProvider.
      this.loaderProvider = CachedProvider.wrap(new LoaderFactory(this.policyFactory, this.configFactory, this.renderFactory, this.syncStateProvider, 0));
      StoreOptionsFactory optionsFactory = StoreOptionsFactory.create();
      this.storeProvider = CachedProvider.wrap(new StoreFactory(optionsFactory, this.loaderProvider, 0));
      this.statsProvider = CachedProvider.wrap(new MediaProviderFactory(1, this.trackerFactory));
      this.tickerFactory = new TickerFactory(module, 0);
      TickerFactory tickerFactory2 = new TickerFactory(module, 1);
      this.schedulerProvider = CachedProvider.wrap(new MediaProviderFactory(0, tickerFactory2));
      // ProviderFactory builds a Configuration from stats, ticker and scheduler. getTimer returns
      // it, and remoteProvider on the next line depends on it.
      this.configProvider = CachedProvider.wrap(new ProviderFactory(this.statsProvider, this.tickerFactory, this.schedulerProvider));
      this.remoteProvider = CachedProvider.wrap(new RemoteHistoryFactory(this.eventsHolder, this.formatterFactory, this.storeProvider, this.configProvider));
      PolicyFactory policyFactory2 = new PolicyFactory(module, 2);
      LifecycleFactory lifecycleFactory2 = new LifecycleFactory(module, 2);
      this.handleFactory = new HandleFactory(module, 1);
      // Returned by getSyncState and passed to eventsProvider, bucketProvider, syncAdapterProvider
      // and pipelineProvider, so it must exist before them.
      this.policyProvider = CachedProvider.wrap(new ToolPolicyFactory(this.renderFactory, this.policyFactory, this.syncStateProvider, policyFactory2, lifecycleFactory2, this.handleFactory));
      this.eventsProvider = CachedProvider.wrap(new EventsFactory(this.policyProvider, 1));
      this.flagProvider = CachedProvider.wrap(new FlagFactory(0, this.handleFactory));
      // This is the first argument of the sessionTracker, dispatcher, color, grid, transition,
      // data, batch, bucket, syncAdapter, pipeline, logger, reporter, mapper, render, scan and
      // buffer providers below.
      this.coreProvider = CachedProvider.wrap(new ShowOnMapContextFactory(this.sessionProvider, this.remoteProvider, this.schedulerProvider, this.eventsProvider, this.flagProvider));
      this.rendererFactory = new RenderFactory(module, 1);
      LifecycleFactory lifecycleFactory3 = new LifecycleFactory(module, 0);
      this.rendererProvider = CachedProvider.wrap(new TrackingFactory(this.rendererFactory, lifecycleFactory3, 1));
      StorageServiceFactory storageService = new StorageServiceFactory(1, module);
      this.sessionTrackerProvider = CachedProvider.wrap(new TrackerToolFactory(this.coreProvider, this.rendererProvider, this.trackerFactory, storageService, 1));
      this.cacheProvider = CachedProvider.wrap(EventCacheFactory.create());
      // Receives eventsHolder before its delegate is set. The binding happens before the
      // constructor returns, so the getters always see it bound.
      this.cacheFactory = CachedProvider.wrap(new EventStoreFactory(this.cacheProvider, this.eventsHolder, 0));
      // Second late-bound placeholder, used to break a cycle. The dispatcher, data, batch, bucket
      // and pipeline providers receive it, and it is later bound to the ScreenPolicyFactory
      // provider, which takes those same providers. SubcomponentImpl and the eventsHolder delegate
      // also read it.
      this.tracerHolder = new DelegateProvider<>();
      this.exporterProvider = CachedProvider.wrap(ExporterFactory.create());
      this.dispatcherProvider = CachedProvider.wrap(new DispatcherFactory(this.coreProvider, this.storageProvider, this.cacheFactory, this.cacheProvider, this.tracerHolder, this.exporterProvider));
      this.colorProvider = CachedProvider.wrap(new FlagFactory(1, this.coreProvider));
      StorageServiceFactory fontStorageService = new StorageServiceFactory(0, module);
      StorageHelper storageHelper = appComponent.storageHelper;
      // Uses the root's storageHelper, which every ComponentImpl of the same root shares.
      this.fontProvider = CachedProvider.wrap(new EventStoreFactory(fontStorageService, storageHelper, 1));
      this.gridProvider = CachedProvider.wrap(new LoaderFactory(this.coreProvider, this.trackerFactory, this.fontProvider, this.exporterProvider, 2));
      this.transitionProvider = CachedProvider.wrap(new TransitionToolFactory(this.coreProvider, this.trackerFactory, this.fontProvider, this.exporterProvider));
      // dataProvider and batchProvider use the same DataToolFactory class with different argument
      // lists, so keep each list with its own field.
      this.dataProvider = CachedProvider.wrap(new DataToolFactory(this.coreProvider, this.cacheFactory, this.cacheProvider, this.tracerHolder, 0));
      this.batchProvider = CachedProvider.wrap(new DataToolFactory(this.coreProvider, this.storageProvider, this.tracerHolder, this.cacheProvider, 1));
      this.limitProvider = CachedProvider.wrap(LimitToolFactory.create());
      this.bucketProvider = CachedProvider.wrap(new BucketToolFactory(this.coreProvider, this.storageProvider, this.tracerHolder, this.cacheProvider, this.policyProvider, this.limitProvider));
      // ResultFactory wraps rendererFactory's FontFamily in a new WidgetRenderer on each get.
      this.widgetProvider = CachedProvider.wrap(new ResultFactory(this.rendererFactory));
      this.syncAdapterProvider = CachedProvider.wrap(new SyncAdapterFactory(this.coreProvider, this.storageProvider, this.analyticsProvider, this.widgetProvider, this.policyProvider, this.policyFactory, this.storeProvider, this.cacheProvider, this.themeContextProvider));
      this.lifecycleFactory2 = new LifecycleFactory(module, 1);
      this.pollerProvider = CachedProvider.wrap(PollerFactory.create());
      this.pipelineProvider = CachedProvider.wrap(new PipelineFactory(this.coreProvider, this.storageProvider, this.tracerHolder, this.lifecycleFactory2, this.pollerProvider, this.policyProvider, this.cacheFactory, this.cacheProvider, this.policyFactory, this.storeProvider, this.exporterProvider));
      TrackerFactory trackerFactory2 = new TrackerFactory(module, 0);
      ValueProvider<ShowOnMapContext> coreProvider2 = this.coreProvider;
      this.loggerFactory = new LoaderFactory(coreProvider2, trackerFactory2, this.tickerFactory, this.schedulerProvider, 1);
      this.reporterFactory = new ReporterFactory(this.coreProvider, this.limitProvider);
      // The Dependencies from the builder become an InstanceProvider so ResolverFactory can take
      // them. resolverProvider is what getFormatter returns.
      InstanceProvider dependencies2 = InstanceProvider.of(dependencies);
      this.resolverProvider = CachedProvider.wrap(new ResolverFactory(dependencies2, this.renderFactory, this.exporterProvider, this.policyFactory));
      // stateProvider depends on resolverProvider and in turn feeds mapperFactory and
      // bufferProvider.
      this.stateProvider = CachedProvider.wrap(new DependencyStateFactory(this.exporterProvider, this.resolverProvider));
      this.handleFactory2 = new HandleFactory(module, 0);
      ValueProvider contextProvider2 = this.coreProvider;
      PolicyFactory policyFactory3 = this.policyFactory;
      RenderFactory renderFactory5 = this.rendererFactory;
      ValueProvider scanProvider = this.stateProvider;
      ValueProvider dispatcherProvider2 = this.exporterProvider;
      HandleFactory handleFactory2 = this.handleFactory2;
      // These locals only alias fields. mapperFactory, like loggerFactory and reporterFactory, is
      // handed to ScreenPolicyFactory without CachedProvider.wrap.
      this.mapperFactory = new MapperFactory(contextProvider2, policyFactory3, renderFactory5, scanProvider, dispatcherProvider2, handleFactory2);
      // Takes the same exporter and resolver as stateProvider but is a separate provider; it feeds
      // renderProvider and scanProvider.
      this.mapperProvider = CachedProvider.wrap(new StateFactory(this.exporterProvider, this.resolverProvider, 1));
      this.renderProvider = CachedProvider.wrap(new TrackerToolFactory(this.coreProvider, this.rendererProvider, this.mapperProvider, this.exporterProvider, 0));
      this.scanProvider = CachedProvider.wrap(new ScanToolFactory(this.coreProvider, this.rendererProvider, this.mapperProvider, this.exporterProvider));
      this.bufferProvider = CachedProvider.wrap(new BufferToolFactory(this.coreProvider, this.stateProvider, this.renderFactory, 0));
      // ScreenPolicyFactory takes 19 providers, including the tracerHolder users above. Its
      // wrapped provider is the value that getPolicy casts to ScreenPolicy.
      ValueProvider MigrationSourceProvider = CachedProvider.wrap(new ScreenPolicyFactory(this.networkProvider, this.sessionTrackerProvider, this.dispatcherProvider, this.colorProvider, this.gridProvider, this.transitionProvider, this.dataProvider, this.batchProvider, this.bucketProvider, this.syncAdapterProvider, this.pipelineProvider, this.loggerFactory, this.reporterFactory, this.mapperFactory, this.renderProvider, this.scanProvider, this.bufferProvider, this.schedulerProvider, this.limitProvider));
      // The delegates are bound late because other providers above already depend on them.
      DelegateProvider.setDelegate(this.tracerHolder, MigrationSourceProvider);
      // eventsHolder resolves to a RemoteFactory over storageProvider and tracerHolder, and
      // getRemote casts its result to ScreenRemote.
      DelegateProvider.setDelegate(this.eventsHolder, CachedProvider.wrap(new RemoteFactory(this.storageProvider, this.tracerHolder, 0)));
      this.dataStoreProvider = CachedProvider.wrap(new TrackingFactory(this.renderFactory, this.exporterProvider, 0));
      this.progressProvider = CachedProvider.wrap(ProgressLoaderFactory.create());
      // Returned by getScheduler. It reuses lifecycleFactory2 and pollerProvider, which are also
      // inputs of pipelineProvider.
      this.loadingProvider = CachedProvider.wrap(new PollSchedulerFactory(this.lifecycleFactory2, this.pollerProvider, 0));
      AnalyticsFactory analyticsFactory2 = appComponent.analyticsFactory;
      // The root's analyticsFactory, wrapped in EventsFactory, supplies getAnalytics.
      this.highlighterProvider = CachedProvider.wrap(new EventsFactory(analyticsFactory2, 0));
      InstanceProvider contextProvider4 = this.contextProvider;
      // Creates the RenderScript for getRenderScript from the themed context.
      this.renderScriptProvider = CachedProvider.wrap(new RenderScriptFactory(contextProvider4));
      // Read only by SubcomponentImpl, as the ticker for its ImageLoaderFactory.
      this.tickerFactory2 = new TickerFactory(module, 2);
    }
    
    @Override
    public final Highlighter getAnalytics()
    {
      return highlighterProvider.get();
    }
    
    @Override
    public final boolean isDebug()
    {
      // Read from the module on every call.
      return module.isDebug();
    }
    
    @Override
    public final ProgressLoader getLoader()
    {
      return progressProvider.get();
    }
    
    /**
     * Returns the SessionState given to setSession, not the ComponentModule.
     */
    @Override
    public final SessionState getModule()
    {
      return this.session;
    }
    
    @Override
    public final ScreenRemote getRemote()
    {
      // DelegateProvider is used raw, so this cast is where the type is checked; a delegate of
      // another type would throw ClassCastException here.
      return (ScreenRemote)eventsHolder.get();
    }
    
    @Override
    public final ToolPolicy getSyncState()
    {
      return policyProvider.get();
    }
    
    @Override
    public final TrackingStore getTracker()
    {
      return dataStoreProvider.get();
    }
    
    @Override
    public final Session getSession()
    {
      // Taken from the module and passed through checkProvided on every call, with no provider in
      // between. getEvents, getConfig and getMonitor follow the same pattern.
      Session entityMapOf = this.module.getSession();
      ComposeUtils.checkProvided(entityMapOf);
      return entityMapOf;
    }
    
    @Override
    public final EventSource getEvents()
    {
      EventSource appExecutors = this.module.getEvents();
      ComposeUtils.checkProvided(appExecutors);
      return appExecutors;
    }
    
    @Override
    public final Resolver getFormatter()
    {
      return resolverProvider.get();
    }
    
    @Override
    public final ScreenPolicy getPolicy()
    {
      // Resolves through the delegate bound at the end of the constructor.
      return (ScreenPolicy)tracerHolder.get();
    }
    
    @Override
    public final AppSubcomponent.Builder subcomponentBuilder()
    {
      // Each call gives a new SubcomponentBuilder over this component, so every SubcomponentImpl
      // shares this component's providers.
      ComponentImpl componentImpl = self;
      AppComponent app = appComponent;
      return new SubcomponentBuilder(app, componentImpl);
    }
    
    @Override
    public final RenderScript getRenderScript()
    {
      return renderScriptProvider.get();
    }
    
    @Override
    public final ScreenStore getStore()
    {
      return storeProvider.get();
    }
    
    @Override
    public final PollScheduler getScheduler()
    {
      return loadingProvider.get();
    }
    
    @Override
    public final AppConfig getConfig()
    {
      AppConfig obj = module.getConfig();
      ComposeUtils.checkProvided(obj);
      return obj;
    }
    
    @Override
    public final RemoteHistory getTracker2()
    {
      return remoteProvider.get();
    }
    
    @Override
    public final LoadingMonitor getMonitor()
    {
      LoadingMonitor obj = module.getMonitor();
      ComposeUtils.checkProvided(obj);
      return obj;
    }
    
    @Override
    public final Configuration getTimer()
    {
      return configProvider.get();
    }
  }
    
  /**
   * build checks with requireSet that withModule was called, and withModule itself rejects null at
   * once.
   */
  private static final class SubcomponentBuilder implements AppSubcomponent.Builder
  {
    private ScreenModule module;
    private final ComponentImpl component;
    
    SubcomponentBuilder(AppComponent appComponent, ComponentImpl component)
    {
      this.component = component;
    }
    
    @Override
    public final AppSubcomponent.Builder withModule(ScreenModule module)
    {
      this.module = Objects.requireNonNull(module);
      return this;
    }
    
    @Override
    public final AppSubcomponent build()
    {
      ComposeUtils.requireSet(ScreenModule.class, module);
      ScreenModule screenModule = module;
      ComponentImpl componentImpl = component;
      return new SubcomponentImpl(componentImpl, screenModule);
    }
  }
    
  /**
   * Graph for one ScreenModule. Its constructor builds its own providers and reads the parent's
   * contextProvider, tickerFactory, schedulerProvider, tracerHolder, tickerFactory2,
   * exporterProvider and handleFactory2 fields directly.
   */
  private static final class SubcomponentImpl implements AppSubcomponent
  {
    private final ComponentImpl component;
    private ValueProvider<SettingsService> settingsRepositoryProvider;
    private ValueProvider<ScreenAnalytics> analyticsProvider;
    private InstanceProvider moduleInstance;
    private ValueProvider<ContextHelper> storageProvider;
    private ValueProvider<ImageFetcher> fetcherProvider;
    private ValueProvider<ImageExporter> exporterProvider;
    private ValueProvider<ImageLoader> imageLoaderProvider;
    private ValueProvider<PlaybackController> playbackProvider;
    private ValueProvider<NetworkClient> networkClientProvider;
    private ValueProvider<DownloadRepository> downloadRepositoryProvider;
    
    SubcomponentImpl(ComponentImpl component, ScreenModule module)
    {
      this.component = component;
      this.settingsRepositoryProvider = CachedProvider.wrap(SettingsServiceFactory.create());
      InstanceProvider contextInstance = component.contextProvider;
      // Uses the parent's themed context provider together with settingsRepositoryProvider, which
      // is built just above.
      this.analyticsProvider = CachedProvider.wrap(new RemoteFactory(contextInstance, this.settingsRepositoryProvider, 1));
      // The ScreenModule becomes an InstanceProvider shared by the storage, fetcher, exporter and
      // playback providers.
      this.moduleInstance = InstanceProvider.of(module);
      TickerFactory ticker = component.tickerFactory;
      ValueProvider schedulerProvider = component.schedulerProvider;
      this.storageProvider = CachedProvider.wrap(new BufferToolFactory(this.moduleInstance, ticker, schedulerProvider, 1));
      DelegateProvider tracerHolder = component.tracerHolder;
      // Fetcher and exporter receive the parent's tracerHolder, which is already bound, since a
      // subcomponent can only be built after ComponentImpl's constructor has finished.
      this.fetcherProvider = CachedProvider.wrap(new PollSchedulerFactory(this.moduleInstance, tracerHolder, 1));
      DelegateProvider mapsaccounts = component.tracerHolder;
      this.exporterProvider = CachedProvider.wrap(new StoreFactory(this.moduleInstance, mapsaccounts, 1));
      TickerFactory imageTicker = component.tickerFactory2;
      // Needs fetcherProvider and exporterProvider, so both must be built first.
      this.imageLoaderProvider = CachedProvider.wrap(new ImageLoaderFactory(imageTicker, this.fetcherProvider, this.exporterProvider));
      this.playbackProvider = CachedProvider.wrap(new SessionFactory(this.moduleInstance, 1));
      this.networkClientProvider = CachedProvider.wrap(NetworkClientFactory.create());
      ValueProvider exporter = component.exporterProvider;
      HandleFactory handle = component.handleFactory2;
      // Combines parent providers with networkClientProvider, which is built on the line above.
      this.downloadRepositoryProvider = CachedProvider.wrap(new BufferToolFactory(exporter, handle, this.networkClientProvider, 2));
    }
    
    @Override
    public final SettingsService getSettingsRepository()
    {
      return settingsRepositoryProvider.get();
    }
    
    @Override
    public final DownloadRepository getDownloadRepository()
    {
      return downloadRepositoryProvider.get();
    }
    
    @Override
    public final ContextHelper getStorage()
    {
      return storageProvider.get();
    }
    
    @Override
    public final NetworkClient getNetworkClient()
    {
      return networkClientProvider.get();
    }
    
    @Override
    public final ImageLoader getImageLoader()
    {
      return imageLoaderProvider.get();
    }
    
    /**
     * Returns the parent's provider, so every subcomponent of one ComponentImpl draws on the same
     * exporter provider.
     */
    @Override
    public final Exporter getConfig()
    {
      return component.exporterProvider.get();
    }
    
    @Override
    public final PlaybackController getPlaybackController()
    {
      return playbackProvider.get();
    }
    
    @Override
    public final ScreenAnalytics getAnalytics()
    {
      return analyticsProvider.get();
    }
  }
  
  /**
   * setConfig rejects null at once, while setContext stores it and leaves the check to build.
   * build then passes the module first and the Context second to the AppComponent constructor.
   */
  private static final class DefaultBuilder implements AppComponentBuilder
  {
    private Context context;
    private AppModule config;
    
    @Override
    public final AppComponentBuilder setConfig(AppModule config)
    {
      this.config = Objects.requireNonNull(config);
      return this;
    }

    DefaultBuilder()
    {
    }

    @Override
    public final AppComponentBuilder setContext(Context context)
    {
      this.context = context;
      return this;
    }

    @Override
    public final AppComponent build()
    {
      ComposeUtils.requireSet(Context.class, this.context);
      ComposeUtils.requireSet(AppModule.class, this.config);
      return new AppComponent(this.config, this.context);
    }
  }
  
}
