package w6;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/** Hilt's factory of DefaultViewModelFactories.InternalFactoryFactory. */
public final class b_2 {
    private b_2() {
    }

    /** The factory for the Hilt view models named in keys, built by the given builder. */
    public static a_2.b_2 a(z4.s_2 keys, v6.d builder) {
        return new a_2.b_2(DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys.asKeyMap(), builder));
    }
}
