/*
 * Pairs the activity entry point with the holder it reads. w6.b_2.a builds the holder around
 * Hilt's internal factory factory. getHiltInternalFactoryFactory then gets that factory back by
 * calling a() and then factory().
 */
package w6;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories, as the activity component serves it. */
public final class a_2 {
    private a_2() {
    }

    /** DefaultViewModelFactories.ActivityEntryPoint: a() is getHiltInternalFactoryFactory(). */
    public interface a_3 extends DefaultViewModelFactories.ActivityEntryPoint {
        b_2 a();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return a().factory();
        }
    }

    /** Holds DefaultViewModelFactories.InternalFactoryFactory (made by w6.b_2.a). */
    public static final class b_2 {
        private final DefaultViewModelFactories.InternalFactoryFactory factory;

        /**
         * The constructor is package-private, so only code in w6, such as w6.b_2.a, can wrap a
         * factory.
         */
        b_2(DefaultViewModelFactories.InternalFactoryFactory factory) {
            this.factory = factory;
        }

        public DefaultViewModelFactories.InternalFactoryFactory factory() {
            return factory;
        }
    }
}
