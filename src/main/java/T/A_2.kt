package T

import androidx.compose.ui.graphics.Color

/** Compose [Color] members on a packed color value, for Java callers. */
object A_2 {
    /** equals */
    @JvmStatic
    fun l(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    /** toString */
    @JvmStatic
    fun r(color: Long): String = Color(color.toULong()).toString()

    // The colours the decompiled screens (app/ui/filter2) use, as Compose Colors.

    /** White: the top bar's content and the filter screen's background. */
    @JvmStatic
    fun g(): Color = Color.White

    /** LightGray: an unchecked switch's track. */
    @JvmStatic
    fun c(): Color = Color.LightGray

    /** copy(alpha = [alpha]) */
    @JvmStatic
    fun k(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}
