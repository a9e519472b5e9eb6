package geometry

import androidx.compose.ui.graphics.Color

/** Shared colors, packed, for Java callers. */
object Colors {
    /** Black at 25% alpha. */
    @JvmStatic
    fun getShadow(): Long = Color(0x40000000).value.toLong()
}
