package A6;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/** Dagger's DoubleCheck: b(provider) is DoubleCheck.provider(provider). */
public final class b_2 {
    private b_2() {
    }

    public static <T> b7.a_2<T> b(b7.a_2<T> delegate) {
        Provider<T> cached = DoubleCheck.provider((Provider<T>) delegate);
        return cached::get;
    }
}
