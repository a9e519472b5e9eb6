package color

import androidx.compose.ui.graphics.Color

/** Compose colors as packed longs, for Java callers. */
object ColorLong {
    /** Color(argb): the packed value of an ARGB color such as 0xFF6200EE. */
    @JvmStatic
    fun argb(argb: Long): Long = Color(argb).value.toLong()
}
