package q

import androidx.compose.foundation.layout.Arrangement

/** Compose foundation's Arrangement under its R8 name. */
object e_2 {
    /** Arrangement.Start */
    @JvmStatic
    fun e(): Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Top */
    @JvmStatic
    fun f(): Arrangement.Vertical = Arrangement.Top
}
