package app.rules

import android.os.Bundle
import app.handlers.AppContext

/**
 * A context kept in a Bundle: it holds its own copy of the bundle it is restored from.
 */
class BundledContext(val values: Bundle) : AppContext {

    object Factory : AppContext.Creator {
        override fun fromBundle(bundle: Bundle): AppContext = BundledContext(Bundle(bundle))
    }
}
