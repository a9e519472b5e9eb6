package androidx.lifecycle

/** The R8 name of ViewModelStoreOwner. */
typealias U_2 = ViewModelStoreOwner
