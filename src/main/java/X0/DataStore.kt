package X0

/** AndroidX DataStore. */
typealias DataStore<T> = androidx.datastore.core.DataStore<T>
