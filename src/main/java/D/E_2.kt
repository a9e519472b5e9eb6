package D

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import j0.UiNodes

/**
 * The updates of a layout node just created or reused (Compose's Updater on the node's composer),
 * as the decompiled screens make them: its measure policy, composition locals, density, layout
 * direction and view configuration. Returns the composer, which then sets the node's modifier.
 */
object E_2 {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun d(
        composer: i_2, c2: i_2, measurePolicy: MeasurePolicy, c3: i_2, density: Density, c4: i_2,
        layoutDirection: LayoutDirection, c5: i_2, viewConfiguration: ViewConfiguration, c6: i_2,
    ): i_2 {
        composer.update(measurePolicy, UiNodes.setMeasurePolicy())
        composer.update(composer.currentCompositionLocalMap, UiNodes.setResolvedCompositionLocals())
        composer.update(density, UiNodes.setDensity())
        composer.update(layoutDirection, UiNodes.setLayoutDirection())
        composer.update(viewConfiguration, UiNodes.setViewConfiguration())
        composer.update(composer.compoundKeyHash, UiNodes.setCompositeKeyHash())
        return composer
    }

    /** Updater.set: applies [value] to the current node when it is new or changed. */
    @Suppress("UNCHECKED_CAST")
    fun <V> i_2.update(value: V, setter: Function2<Any?, Any?, Unit>) {
        if (inserting || rememberedValue() != value) {
            updateRememberedValue(value)
            apply(value, setter as Any?.(V) -> Unit)
        }
    }
}
