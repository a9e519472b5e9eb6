package app.di;

import app.archive.GuideLoader;
import com.quavimex.cleverguide.android.services.BackgroundDownloadService;
import com.quavimex.cleverguide.android.services.BackgroundService;
import app.service.SettingsViewModel2;
import app.service.LocationService;
import app.service.StatusMessageProvider;
import app.service.RemoteDataManager;
import app.service.AnalyticsService;
import app.service.DeviceStatusManager;
import app.service.MediaPlayerControl;
import app.service.LocalizedStrings;
import notification.AppNotificationManager;
import app.download.BackgroundManager;
import app.download.DownloadBackgroundServiceContext;
import app.download.AudioBackgroundServiceContext;

final class ServiceComponentImpl extends ServiceComponentBase
{
    private final AppComponent appComponent;

    @Override
    public final void inject(BackgroundDownloadService service) {
        AppComponent appComponent = this.appComponent;
        // Providers come back untyped, so each value is cast. A wrong type fails here with
        // ClassCastException.
        service.remoteDataManager = (RemoteDataManager) AppComponent.getGuideSearch(appComponent).get();

        SettingsViewModel2 dataStoreProvider = (SettingsViewModel2) AppComponent.getDataStoreProvider(appComponent).get();
        // Unlike the other fields, a new notification manager is built on each inject call rather
        // than taken from a provider.
        service.notificationManager = new AppNotificationManager(x6.b_2.a(AppComponent.getContextModule(appComponent)));
        service.resourcesProvider = (LocalizedStrings) AppComponent.getTokenStore(appComponent).get();

        service.guideRepository = (GuideLoader) AppComponent.getCredentialsProvider(appComponent).get();
        service.downloadStatusService = (StatusMessageProvider) AppComponent.getFavoritesStore(appComponent).get();

        service.downloadBackgroundServiceContext = (DownloadBackgroundServiceContext) AppComponent.getPlaceRepository(appComponent).get();
        service.analyticsService = (AnalyticsService) AppComponent.getLocalStoreProvider(appComponent).get();
        service.deviceService = (DeviceStatusManager) AppComponent.getServiceCoordinator(appComponent).get();
    }

    @Override
    public final void inject(BackgroundService service) {
        AppComponent appComponent = this.appComponent;
        service.backgroundServiceContext = (AudioBackgroundServiceContext) AppComponent.getRouteRepository(appComponent).get();
        service.audioPlayer = (MediaPlayerControl) AppComponent.getSessionGate(appComponent).get();
        service.guideRepository = (GuideLoader) AppComponent.getCredentialsProvider(appComponent).get();

        service.backgroundManager = (BackgroundManager) AppComponent.getGuideRepository(appComponent).get();

        service.resourcesProvider = (LocalizedStrings) AppComponent.getTokenStore(appComponent).get();
        service.locationService = (LocationService) AppComponent.getDownloadManager(appComponent).get();

        service.appContext = (SettingsViewModel2) AppComponent.getDataStoreProvider(appComponent).get();

        service.analyticsService = (AnalyticsService) AppComponent.getLocalStoreProvider(appComponent).get();
        service.deviceService = (DeviceStatusManager) AppComponent.getServiceCoordinator(appComponent).get();
    }

    ServiceComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
