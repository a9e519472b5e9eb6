package A6

/** Dagger's DoubleCheck (the caching provider). */
typealias DoubleCheck<T> = dagger.internal.DoubleCheck<T>
