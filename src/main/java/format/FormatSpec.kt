package format

import android.os.Bundle
import app.handlers.AppContext

/** A media format restored from a bundle; [values] holds what the bundle held. */
class FormatSpec private constructor(val values: Bundle) : AppContext {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormatSpec = FormatSpec(Bundle(bundle))
    }
}
