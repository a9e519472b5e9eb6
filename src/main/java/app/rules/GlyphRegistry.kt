package app.rules

import android.os.Bundle
import app.handlers.AppContext

/**
 * A registry of glyphs kept in a Bundle: it holds its own copy of the bundle it is restored from.
 */
class GlyphRegistry(val glyphs: Bundle) : AppContext {

    /**
     * Restores a registry through the Creator interface.
     */
    object Loader : AppContext.Creator {
        override fun fromBundle(bundle: Bundle): AppContext = GlyphRegistry.fromBundle(bundle)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GlyphRegistry = GlyphRegistry(Bundle(bundle))
    }
}
