package dagger.hilt.android.internal.managers;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** ActivityComponentManager's entry point, as the retained component serves it. */
public final class a_2 {
    private a_2() {
    }

    /** ActivityComponentBuilderEntryPoint: b() is activityComponentBuilder(). */
    public interface a_3 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        v6.a_2 b();

        @Override
        default ActivityComponentBuilder activityComponentBuilder() {
            return b();
        }
    }
}
