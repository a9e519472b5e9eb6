package app.component;

import core.AppSettings;
import core.AppState;
import core.NavigationGraph;
import data.DownloadRepository;
import data.ScreenProvider;
import network.NetworkClient;
import screen.ScreenModule;
import theme.MapStyle;
import theme.UiTheme;

/**
 * Entry points into one object graph, built through Builder; callers pick an accessor by its
 * return type.
 */
public interface AppSubcomponent {

    interface Builder {

        /**
         * Returns the builder itself, so withModule and build can be chained.
         */
        Builder withModule(ScreenModule module);

        AppSubcomponent build();
    }

    UiTheme getPlaybackController();

    MapStyle getImageLoader();

    AppSettings getSettingsRepository();

    NavigationGraph getAnalytics();

    NetworkClient getStorage();

    ScreenProvider getConfig();

    DownloadRepository getDownloadRepository();

    AppState getNetworkClient();
}
