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
}
