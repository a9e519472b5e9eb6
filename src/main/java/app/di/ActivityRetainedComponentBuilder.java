/*
 * Each build() call creates a new ActivityRetainedComponentImpl over the one AppComponent passed
 * to the constructor, with no inputs to set first.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;

final class ActivityRetainedComponentBuilder implements v6.b_2
{
    private final AppComponent appComponent;

    ActivityRetainedComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(this.appComponent);
    }
}
