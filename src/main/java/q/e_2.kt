package q

import androidx.compose.foundation.layout.Arrangement

/** Compose foundation's Arrangement under its R8 name. */
object e_2 {
    /** Arrangement.Top */
    fun f(): Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Start */
    fun e(): Arrangement.Horizontal = Arrangement.Start
}
