package font

import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight

/** Compose font weights, for Java callers. */
object FontWeight {
    @JvmStatic
    fun getNormal(): ComposeFontWeight = ComposeFontWeight.Normal

    @JvmStatic
    fun getMedium(): ComposeFontWeight = ComposeFontWeight.Medium
}
