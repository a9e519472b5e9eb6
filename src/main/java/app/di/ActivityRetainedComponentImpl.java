/*
 * Activity-retained component that holds the app component and a single lazily made lifecycle
 * object. a() returns that lifecycle, and b() starts the next component down: an
 * ActivityComponentBuilder bound to this component, which its build() turns into a
 * ViewModelComponentImpl.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

final class ActivityRetainedComponentImpl extends ActivityComponentBase
{
    private final ActivityRetainedComponentImpl activityRetainedImpl = this;
    private final AppComponent appComponent;
    private Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

    private static final class LifecycleProvider<T> implements Provider<T>
    {
        LifecycleProvider()
        {
        }

        @Override
        public final T get()
        {
            return (T) new w6.g();
        }
    }

    ActivityRetainedComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck memoizes the provider, so the first a() call creates the object and every
        // later call on this component returns that same instance.
        retainedLifecycleProvider = DoubleCheck.provider(new LifecycleProvider<>());
    }

    @Override
    public final ActivityRetainedLifecycle a() {
        return this.retainedLifecycleProvider.get();
    }

    @Override
    public final v6.a_2 b() {
        ActivityRetainedComponentImpl activityRetainedComponentImpl = this.activityRetainedImpl;
        AppComponent appComponent = this.appComponent;

        return new ActivityComponentBuilder(appComponent, activityRetainedComponentImpl);
    }
}
