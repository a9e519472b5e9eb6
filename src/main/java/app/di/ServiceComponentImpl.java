/*
 * Fills the fields of the two background services from providers on the shared AppComponent. Each
 * inject method reads a provider through a static AppComponent accessor and calls get(), so the
 * provider decides whether a dependency is shared or newly made. AppNotificationManager is built
 * directly instead, as a new instance on every inject call from the application context.
 */
package app.di;

import com.quavimex.cleverguide.android.services.BackgroundDownloadService;
import com.quavimex.cleverguide.android.services.BackgroundService;
import notification.AppNotificationManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

final class ServiceComponentImpl extends ServiceComponentBase
{
    private final AppComponent appComponent;

    @Override
    public final void inject(BackgroundDownloadService service) {
        AppComponent appComponent = this.appComponent;
        service.remoteDataManager = AppComponent.getRemoteDataManager(appComponent).get();

        AppComponent.getDataStoreProvider(appComponent).get();
        // A new notification manager is created for each injected download service, from the
        // Context that the application-context module supplies.
        service.notificationManager = new AppNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.getContextModule(appComponent)));
        service.resourcesProvider = AppComponent.getLocalizedStrings(appComponent).get();

        service.guideRepository = AppComponent.getGuideLoader(appComponent).get();
        service.downloadStatusService = AppComponent.getStatusMessageProvider(appComponent).get();

        service.downloadBackgroundServiceContext = AppComponent.getDownloadServiceContext(appComponent).get();
        service.analyticsService = AppComponent.getAnalyticsService(appComponent).get();
        service.deviceService = AppComponent.getDeviceStatusManager(appComponent).get();
    }

    @Override
    public final void inject(BackgroundService service) {
        AppComponent appComponent = this.appComponent;
        // BackgroundService takes the audio service context where the download service takes the
        // download one; both read the guide loader, localized strings, analytics and device status
        // providers.
        service.backgroundServiceContext = AppComponent.getAudioServiceContext(appComponent).get();
        service.audioPlayer = AppComponent.getMediaPlayerControl(appComponent).get();
        service.guideRepository = AppComponent.getGuideLoader(appComponent).get();

        service.backgroundManager = AppComponent.getBackgroundManager(appComponent).get();

        service.resourcesProvider = AppComponent.getLocalizedStrings(appComponent).get();
        service.locationService = AppComponent.getLocationService(appComponent).get();

        // appContext is filled from the data-store provider, not from the application-context
        // module.
        service.appContext = AppComponent.getDataStoreProvider(appComponent).get();

        service.analyticsService = AppComponent.getAnalyticsService(appComponent).get();
        service.deviceService = AppComponent.getDeviceStatusManager(appComponent).get();
    }

    ServiceComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
