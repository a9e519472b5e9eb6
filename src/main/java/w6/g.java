package w6;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

/**
 * Hilt's RetainedLifecycleImpl (final in hilt-android) as the app's components hold it: the
 * retained lifecycle of an activity's component, and the view model lifecycle.
 */
public final class g implements ActivityRetainedLifecycle, ViewModelLifecycle {
    private final RetainedLifecycle lifecycle;

    public g() {
        this(new RetainedLifecycleImpl());
    }

    public g(RetainedLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /** The lifecycle itself (Hilt dispatches onCleared on it when the activity is finished). */
    public RetainedLifecycle lifecycle() {
        return lifecycle;
    }

    @Override
    public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        lifecycle.addOnClearedListener(listener);
    }

    @Override
    public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        lifecycle.removeOnClearedListener(listener);
    }
}
