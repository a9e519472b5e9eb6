/*
 * Adapts Hilt's view model component builder to short method names. savedStateHandle forwards to
 * b, and viewModelLifecycle forwards to a, which takes the app's w6.g lifecycle type rather than
 * Hilt's own.
 */
package v6;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Hilt's ViewModelComponentBuilder: b(handle) is savedStateHandle(handle), a(lifecycle) is
 * viewModelLifecycle(lifecycle).
 */
public interface d extends ViewModelComponentBuilder {
    d b(SavedStateHandle handle);

    d a(w6.g lifecycle);

    @Override
    ViewModelComponent build();

    @Override
    default ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return b(handle);
    }

    @Override
    default ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // Each call wraps the given lifecycle in a new w6.g. That wrapper passes add and remove
        // listener calls straight through to the lifecycle it holds.
        return a(new w6.g(lifecycle));
    }
}
