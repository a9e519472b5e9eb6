package di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import inject.ValueProvider;

/**
 * Scoped providers: Dagger's DoubleCheck around a provider.
 */
public final class CachedProvider {

    private CachedProvider() {
    }

    /**
     * The first get builds the value through provider; every later get returns that same value.
     */
    public static <T> ValueProvider<T> wrap(ValueProvider<T> provider) {
        Provider<T> cached = DoubleCheck.provider(provider);
        return cached::get;
    }
}
