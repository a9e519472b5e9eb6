package v6;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Hilt's ActivityRetainedComponentBuilder. The retained component here binds no SavedStateHandle,
 * so the holder Hilt hands over is not kept.
 */
public interface b_2 extends ActivityRetainedComponentBuilder {
    @Override
    ActivityRetainedComponent build();

    @Override
    default ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }
}
