package app.di;

final class ActivityRetainedComponentImpl extends ActivityComponentBase
{
    /**
     * Passed to child builders, so every activity component made here shares this retained scope.
     */
    private final ActivityRetainedComponentImpl activityRetainedImpl = this;
    private final AppComponent appComponent;
    private b7.a_2<t6.a_2> retainedLifecycleProvider;

    private static final class LifecycleProvider<T> implements b7.a_2<T>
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
        retainedLifecycleProvider = A6.b_2.b(new LifecycleProvider<>());
    }

    @Override
    public final t6.a_2 a() {
        return this.retainedLifecycleProvider.get();
    }

    @Override
    public final v6.a_2 b() {
        ActivityRetainedComponentImpl activityRetainedComponentImpl = this.activityRetainedImpl;
        AppComponent appComponent = this.appComponent;

        return new ActivityComponentBuilder(appComponent, activityRetainedComponentImpl);
    }
}
