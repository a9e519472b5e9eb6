package app.handlers

import android.os.Bundle

/** A state restored from a bundle; [values] holds what the bundle held. */
class StateRecord private constructor(val values: Bundle) : BundleStorable {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StateRecord = StateRecord(Bundle(bundle))
    }
}
