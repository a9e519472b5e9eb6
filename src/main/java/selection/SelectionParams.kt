package selection

import android.os.Bundle
import app.handlers.AppContext

/** Track selection parameters. */
class SelectionParams {

    /** One override of the selection, restored from a bundle; [values] holds what the bundle held. */
    class Entry private constructor(val values: Bundle) : AppContext {
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): Entry = Entry(Bundle(bundle))
        }
    }
}
