package x6;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Hilt's ApplicationContextModule (final in hilt-android), as the app component is built with it. */
public final class a_2 {
    private final ApplicationContextModule module;

    public a_2(Context context) {
        this.module = new ApplicationContextModule(context);
    }

    public ApplicationContextModule module() {
        return module;
    }
}
