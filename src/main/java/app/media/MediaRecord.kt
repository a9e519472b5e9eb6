package app.media

import android.os.Bundle
import app.handlers.BundleStorable

/** A media record restored from a bundle; [values] holds what the bundle held. */
class MediaRecord private constructor(val values: Bundle) : BundleStorable {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaRecord = MediaRecord(Bundle(bundle))
    }
}
