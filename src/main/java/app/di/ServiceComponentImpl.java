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
        service.remoteDataManager = (RemoteDataManager) AppComponent.getRemoteDataManager(appComponent).get();

        SettingsViewModel2 dataStoreProvider = (SettingsViewModel2) AppComponent.getDataStoreProvider(appComponent).get();
        // Unlike the other fields, a new notification manager is built on each inject call rather
        // than taken from a provider.
        service.notificationManager = new AppNotificationManager(x6.b_2.a(AppComponent.getContextModule(appComponent)));
        service.resourcesProvider = (LocalizedStrings) AppComponent.getLocalizedStrings(appComponent).get();

        service.guideRepository = (GuideLoader) AppComponent.getGuideLoader(appComponent).get();
        service.downloadStatusService = (StatusMessageProvider) AppComponent.getStatusMessageProvider(appComponent).get();

        service.downloadBackgroundServiceContext = (DownloadBackgroundServiceContext) AppComponent.getDownloadServiceContext(appComponent).get();
        service.analyticsService = (AnalyticsService) AppComponent.getAnalyticsService(appComponent).get();
        service.deviceService = (DeviceStatusManager) AppComponent.getDeviceStatusManager(appComponent).get();
    }

    @Override
    public final void inject(BackgroundService service) {
        AppComponent appComponent = this.appComponent;
        service.backgroundServiceContext = (AudioBackgroundServiceContext) AppComponent.getAudioServiceContext(appComponent).get();
        service.audioPlayer = (MediaPlayerControl) AppComponent.getMediaPlayerControl(appComponent).get();
        service.guideRepository = (GuideLoader) AppComponent.getGuideLoader(appComponent).get();

        service.backgroundManager = (BackgroundManager) AppComponent.getBackgroundManager(appComponent).get();

        service.resourcesProvider = (LocalizedStrings) AppComponent.getLocalizedStrings(appComponent).get();
        service.locationService = (LocationService) AppComponent.getLocationService(appComponent).get();

        service.appContext = (SettingsViewModel2) AppComponent.getDataStoreProvider(appComponent).get();

        service.analyticsService = (AnalyticsService) AppComponent.getAnalyticsService(appComponent).get();
        service.deviceService = (DeviceStatusManager) AppComponent.getDeviceStatusManager(appComponent).get();
    }

    ServiceComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
