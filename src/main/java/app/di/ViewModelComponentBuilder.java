/*
 * Builder for the view-model component, made by ViewModelComponentImpl.a() and d(). Callers set a
 * SavedStateHandle through b() and a lifecycle through a(). build() requires both and returns a
 * ViewModelFactory over the app component, the activity-retained component and the handle.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import java.util.Objects;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.Preconditions;

final class ViewModelComponentBuilder implements v6.d
{
    private SavedStateHandle lifecycleOwner;
    private ViewModelLifecycle viewModelLifecycle;
    private final AppComponent appComponent;
    private final ActivityRetainedComponentImpl activityRetainedImpl;

    @Override
    public final v6.d b(SavedStateHandle handle) {
        // A null handle is rejected at once with NullPointerException, whereas a() stores null and
        // leaves the failure to build().
        this.lifecycleOwner = Objects.requireNonNull(handle);
        return this;
    }

    ViewModelComponentBuilder(AppComponent appComponent,
                              ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appComponent = appComponent;
        this.activityRetainedImpl = activityRetainedComponentImpl;
    }

    @Override
    public final v6.d a(w6.g gVar) {
        this.viewModelLifecycle = gVar;
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Both checks throw IllegalStateException before any factory is created, so a partly set
        // builder yields no component.
        Preconditions.checkBuilderRequirement(this.lifecycleOwner, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        ActivityRetainedComponentImpl activityRetainedComponentImpl = this.activityRetainedImpl;
        SavedStateHandle savedStateHandle = this.lifecycleOwner;
        AppComponent appComponent = this.appComponent;

        return new ViewModelFactory(appComponent, activityRetainedComponentImpl, savedStateHandle);
    }
}
