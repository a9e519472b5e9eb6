package app.di;

import auth.CredentialsProvider;
import com.quavimex.cleverguide.android.services.BackgroundDownloadService;
import com.quavimex.cleverguide.android.services.BackgroundService;
import data.DataStoreProvider;
import data.DownloadManager;
import data.FavoritesStore;
import data.GuideSearch;
import data.LocalStoreProvider;
import data.ServiceCoordinator;
import data.SessionGate;
import data.TokenStore;
import notification.AppNotificationManager;
import repository.GuideRepository;
import repository.PlaceRepository;
import repository.RouteRepository;

final class ServiceComponentImpl extends ServiceComponentBase
{
    private final AppComponent appComponent;

    @Override
    public final void inject(BackgroundDownloadService service) {
        AppComponent appComponent = this.appComponent;
        // Providers come back untyped, so each value is cast. A wrong type fails here with
        // ClassCastException.
        service.guideSearch = (GuideSearch) AppComponent.getGuideSearch(appComponent).get();

        DataStoreProvider dataStoreProvider = (DataStoreProvider) AppComponent.getDataStoreProvider(appComponent).get();
        // Unlike the other fields, a new notification manager is built on each inject call rather
        // than taken from a provider.
        service.notificationManager = new AppNotificationManager(x6.b_2.a(AppComponent.getContextModule(appComponent)));
        service.tokenStore = (TokenStore) AppComponent.getTokenStore(appComponent).get();

        service.credentialsProvider = (CredentialsProvider) AppComponent.getCredentialsProvider(appComponent).get();
        service.favoritesStore = (FavoritesStore) AppComponent.getFavoritesStore(appComponent).get();

        service.placeRepository = (PlaceRepository) AppComponent.getPlaceRepository(appComponent).get();
        service.localStoreProvider = (LocalStoreProvider) AppComponent.getLocalStoreProvider(appComponent).get();
        service.serviceCoordinator = (ServiceCoordinator) AppComponent.getServiceCoordinator(appComponent).get();
    }

    @Override
    public final void inject(BackgroundService service) {
        AppComponent appComponent = this.appComponent;
        service.routeRepository = (RouteRepository) AppComponent.getRouteRepository(appComponent).get();
        service.sessionGate = (SessionGate) AppComponent.getSessionGate(appComponent).get();
        service.credentialsProvider = (CredentialsProvider) AppComponent.getCredentialsProvider(appComponent).get();

        service.guideRepository = (GuideRepository) AppComponent.getGuideRepository(appComponent).get();

        service.tokenStore = (TokenStore) AppComponent.getTokenStore(appComponent).get();
        service.downloadManager = (DownloadManager) AppComponent.getDownloadManager(appComponent).get();

        service.dataStoreProvider = (DataStoreProvider) AppComponent.getDataStoreProvider(appComponent).get();

        service.localStoreProvider = (LocalStoreProvider) AppComponent.getLocalStoreProvider(appComponent).get();
        service.serviceCoordinator = (ServiceCoordinator) AppComponent.getServiceCoordinator(appComponent).get();
    }

    ServiceComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
