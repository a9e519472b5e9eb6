package x6;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/** Hilt's ApplicationContextModule_ProvideContextFactory: a(module) is provideContext(module). */
public final class b_2 {
    private b_2() {
    }

    public static Context a(a_2 module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module.module());
    }

    public static Context provideContext(a_2 module) {
        return a(module);
    }
}
