package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/** ActivityRetainedComponentManager's entry points, as the app and retained components serve them. */
public final class c_2 {
    private c_2() {
    }

    /** ActivityRetainedComponentBuilderEntryPoint, on the app component. */
    public interface a_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
        v6.b_2 activityRetainedComponentBuilder();

        @Override
        default ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return activityRetainedComponentBuilder();
        }
    }

    /**
     * ActivityRetainedLifecycleEntryPoint, on the retained component: a() is its lifecycle. Hilt
     * casts what it gets here to its own RetainedLifecycleImpl, which is the one w6.g holds.
     */
    public interface c_3 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
        ActivityRetainedLifecycle a();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            ActivityRetainedLifecycle lifecycle = a();
            if (lifecycle instanceof w6.g && ((w6.g) lifecycle).lifecycle() instanceof ActivityRetainedLifecycle) {
                return (ActivityRetainedLifecycle) ((w6.g) lifecycle).lifecycle();
            }
            return lifecycle;
        }
    }
}
