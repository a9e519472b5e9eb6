package y

import androidx.compose.material.Colors
import androidx.compose.runtime.ProvidableCompositionLocal

/** Material's ColorsKt: c() is the theme's colours' composition local (LocalColors). */
object s_2 {
    @JvmStatic
    fun c(): ProvidableCompositionLocal<Colors> = MaterialLocals.colors()
}
