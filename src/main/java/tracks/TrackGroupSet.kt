package tracks

import android.os.Bundle
import app.handlers.AppContext

/** A set of track groups restored from a bundle; [values] holds what the bundle held. */
class TrackGroupSet private constructor(val values: Bundle) : AppContext {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrackGroupSet = TrackGroupSet(Bundle(bundle))
    }
}
