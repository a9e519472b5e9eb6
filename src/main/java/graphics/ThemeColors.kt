package graphics

import androidx.compose.ui.graphics.Color

/** The theme's text and icon colors, packed, for Java callers. */
object ThemeColors {
    @JvmStatic
    fun getTextPrimary(): Long = Color.Black.value.toLong()

    @JvmStatic
    fun getTextSecondary(): Long = Color.Gray.value.toLong()

    /** The fill of the theme's icons. */
    @JvmStatic
    fun getAccent(): Long = Color.Black.value.toLong()
}
