package app.handlers

import android.os.Bundle

/** A group of records. */
class GroupRecord {

    /** One record of a group, restored from a bundle; [values] holds what the bundle held. */
    class Entry private constructor(val values: Bundle) : BundleStorable {
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): Entry = Entry(Bundle(bundle))
        }
    }
}
