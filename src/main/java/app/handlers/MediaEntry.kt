package app.handlers

import android.os.Bundle

/** A media item restored from a bundle, with its [Part] and [Options]; [values] holds what the bundle held. */
class MediaEntry private constructor(val values: Bundle) : AppContext {

    /** The part of the item that is played. */
    class Part private constructor(val values: Bundle) : AppContext {
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): Part = Part(Bundle(bundle))
        }
    }

    /** The item's options. */
    class Options private constructor(val values: Bundle) : AppContext {
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): Options = Options(Bundle(bundle))
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaEntry = MediaEntry(Bundle(bundle))
    }
}
