package u0

import android.content.Context
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver

/** Loads fonts for the app's [context] (Compose's Android font loader). */
class AndroidFontLoader(val context: Context)

/** Applies the device's font weight adjustment to resolved weights. */
class AndroidFontResolveInterceptor(val fontWeightAdjustment: Int)

/**
 * Holds Compose's font family [resolver] over [loader]'s context; the resolver reads the same
 * weight adjustment from the context's configuration.
 */
class FontFamilyResolverImpl(loader: AndroidFontLoader, val interceptor: AndroidFontResolveInterceptor) {
    val resolver: FontFamily.Resolver = createFontFamilyResolver(loader.context)
}
