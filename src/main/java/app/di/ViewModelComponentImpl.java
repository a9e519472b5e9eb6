/*
 * Component created by ActivityComponentBuilder that links the activity to view-model creation.
 * b() names the view-model classes, a() passes those names with a new ViewModelComponentBuilder to
 * w6.b_2.a, and d() returns such a builder alone. Each builder it makes is bound to the same
 * AppComponent and ActivityRetainedComponentImpl this component received.
 */
package app.di;

import z4.s_2;

final class ViewModelComponentImpl extends ViewModelComponentBase
{
    private final AppComponent singletonImpl;
    private final ActivityRetainedComponentImpl activityRetainedImpl;

    ViewModelComponentImpl(AppComponent singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public final w6.a_2.b_2 a() {
        // b() is called again on every a() call; its result is not cached.
        s_2 viewModelKeys = this.b();
        ActivityRetainedComponentImpl activityRetainedComponentImpl = this.activityRetainedImpl;
        AppComponent appComponent = this.singletonImpl;

        return w6.b_2.a(viewModelKeys, new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl));
    }

    @Override
    public final void c() {
    }

    /** MainActivity has no injected fields: its injection is the component's hook, c(). */
    @Override
    public final void inject() {
        c();
    }

    @Override
    public final s_2 b() {
        // The entries are fully qualified class names because several simple names repeat across
        // packages, such as the home and route InfoViewModel, MapViewModel and PlacesViewModel.
        return s_2.A(new String[]{
            // The view models the factory maps that hiltViewModel() and the activity also ask for.
            "com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel",
            "com.quavimex.cleverguide.ui.home.HomeViewModel",
            "com.quavimex.common.compose.components.audioplayer.AudioPlayerViewModel",
            "com.quavimex.common.compose.components.downloadbutton.DownloadGuideButtonViewModel",
            "com.quavimex.cleverguide.ui.home.info.InfoViewModel",
            "com.quavimex.cleverguide.ui.route.info.InfoViewModel",
            "com.quavimex.cleverguide.ui.loading.LoadingViewModel",
            "com.quavimex.cleverguide.ui.route.filter.MapFilterScreenViewModel",
            "com.quavimex.cleverguide.ui.home.filter.MapFilterViewModel",
            "com.quavimex.cleverguide.ui.home.map.MapViewModel",
            "com.quavimex.cleverguide.ui.route.map.MapViewModel",
            "com.quavimex.common.compose.components.adtokenrequestdialog.PersonalTokenRequestDialogViewModel",
            "com.quavimex.cleverguide.ui.other.place.PlaceViewModel",
            "com.quavimex.cleverguide.ui.home.places.PlacesViewModel",
            "com.quavimex.cleverguide.ui.route.places.PlacesViewModel",
            "com.quavimex.common.compose.components.problems.ProblemsDialogViewModel",
            "com.quavimex.cleverguide.ui.root.RootViewModel",
            "com.quavimex.cleverguide.ui.route.RouteViewModel",
            "com.quavimex.cleverguide.ui.home.routes.RoutesViewModel",
            "com.quavimex.cleverguide.ui.other.settings.SettingsViewModel",
            "com.quavimex.cleverguide.ui.other.subguide.SubGuideViewModel"});
    }

    @Override
    public final v6.d d() {
        ActivityRetainedComponentImpl activityRetainedComponentImpl = this.activityRetainedImpl;
        AppComponent appComponent = this.singletonImpl;

        return new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl);
    }
}
