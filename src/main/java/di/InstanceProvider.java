package di;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import inject.ValueProvider;

/**
 * Hands out one given instance: Dagger's InstanceFactory.
 */
public final class InstanceProvider<T> implements ValueProvider<T> {

    private final Provider<T> instance;

    private InstanceProvider(T instance) {
        this.instance = InstanceFactory.create(instance);
    }

    /**
     * Throws NullPointerException for a null instance.
     */
    public static <T> InstanceProvider<T> of(T instance) {
        return new InstanceProvider<>(instance);
    }

    @Override
    public T get() {
        return instance.get();
    }
}
