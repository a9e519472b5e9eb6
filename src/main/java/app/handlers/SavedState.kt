package app.handlers

import android.os.Bundle

/** A saved state restored from a bundle; [values] holds what the bundle held. */
class SavedState private constructor(val values: Bundle) : AppContext {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SavedState = SavedState(Bundle(bundle))
    }
}
