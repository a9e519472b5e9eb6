package app.selection

import android.os.Bundle
import app.handlers.BundleStorable

/** A selection restored from a bundle; [values] holds what the bundle held. */
class SelectionRecord private constructor(val values: Bundle) : BundleStorable {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectionRecord = SelectionRecord(Bundle(bundle))
    }
}
