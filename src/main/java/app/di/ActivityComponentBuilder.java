/*
 * Builder handed out by ActivityRetainedComponentImpl.b(). a(Activity) must run before build(),
 * which then creates a ViewModelComponentImpl from the app and activity-retained components given
 * to the constructor.
 */
package app.di;

import android.app.Activity;

import java.util.Objects;
import dagger.internal.Preconditions;

final class ActivityComponentBuilder implements v6.a_2
{
    private Activity activity;
    private final AppComponent appComponent;
    private final ActivityRetainedComponentImpl activityRetainedImpl;

    @Override
    public final v6.a_2 a(Activity activity) {
        // requireNonNull throws NullPointerException on a null activity, so the field stays null
        // only when a() was never called.
        this.activity = Objects.requireNonNull(activity);
        return this;
    }

    ActivityComponentBuilder(AppComponent appComponent,
                             ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appComponent = appComponent;
        this.activityRetainedImpl = activityRetainedComponentImpl;
    }

    @Override
    public final u6.a_2 build() {
        // Throws IllegalStateException when a() was skipped, before any component is created.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ViewModelComponentImpl(this.appComponent, this.activityRetainedImpl);
    }
}
