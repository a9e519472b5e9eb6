package app.handlers

import android.os.Bundle

/** A timeline restored from a bundle, with its [Slot]s and [Span]s; [values] holds what the bundle held. */
class PlaybackTimeline private constructor(val values: Bundle) : AppContext {

    /** One item of the timeline. */
    class Slot private constructor(val values: Bundle) : AppContext {
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): Slot = Slot(Bundle(bundle))
        }
    }

    /** One stretch of an item. */
    class Span private constructor(val values: Bundle) : AppContext {
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): Span = Span(Bundle(bundle))
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaybackTimeline = PlaybackTimeline(Bundle(bundle))
    }
}
