package di;

import dagger.internal.DelegateFactory;

import inject.ValueProvider;

/**
 * A provider bound after it is handed out, for inputs that depend on each other: Dagger's
 * DelegateFactory. get throws IllegalStateException until setDelegate has bound it.
 */
public final class DelegateProvider<T> implements ValueProvider<T> {

    private final DelegateFactory<T> delegate = new DelegateFactory<>();

    @Override
    public T get() {
        return delegate.get();
    }

    /**
     * Binds holder to target once; a second binding throws IllegalStateException.
     */
    public static <T> void setDelegate(DelegateProvider<T> holder, ValueProvider<T> target) {
        DelegateFactory.setDelegate(holder.delegate, target);
    }
}
