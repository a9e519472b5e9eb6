package app.handlers

import android.os.Bundle

/** A value kept in a [Bundle] whose [Creator] gives back this type. */
interface BundleStorable : AppContext {

    fun interface Creator : AppContext.Creator {
        override fun fromBundle(bundle: Bundle): BundleStorable
    }
}
