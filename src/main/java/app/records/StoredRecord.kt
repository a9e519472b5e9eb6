package app.records

import android.os.Bundle
import app.handlers.BundleStorable

/** A record restored from a bundle by its [Factory]; [values] holds what the bundle held. */
class StoredRecord private constructor(val values: Bundle) : BundleStorable {
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoredRecord = StoredRecord(Bundle(bundle))
    }
}
