package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The R8-named holder of Compose UI's composition locals (CompositionLocalsKt). */
object a0_2 {
    @JvmStatic
    fun e(): ProvidableCompositionLocal<Density> = LocalDensity

    @JvmStatic
    fun j(): ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection

    @JvmStatic
    fun n(): ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
}
