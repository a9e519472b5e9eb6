package b7;

/** Dagger's Provider (dagger.internal.Provider, a javax.inject.Provider). */
public interface a_2<T> extends dagger.internal.Provider<T> {
}
