package app.handlers

import android.os.Bundle

/** A value kept in a [Bundle]; its [Creator] restores it from one. */
interface AppContext {

    fun interface Creator {
        fun fromBundle(bundle: Bundle): AppContext
    }

    /** A [Creator] under the name its rule callers use. */
    fun interface Validator : Creator
}
