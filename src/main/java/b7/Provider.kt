package b7

/** Dagger's Provider (dagger.internal.Provider, a javax.inject.Provider). */
typealias Provider<T> = dagger.internal.Provider<T>
