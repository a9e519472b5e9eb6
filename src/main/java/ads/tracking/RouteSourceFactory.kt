package ads.tracking

import android.os.Bundle
import app.handlers.AppContext

/** A group of tracks restored from a bundle; [values] holds what the bundle held. */
class RouteSourceFactory private constructor(val values: Bundle) : AppContext {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RouteSourceFactory = RouteSourceFactory(Bundle(bundle))
    }
}
