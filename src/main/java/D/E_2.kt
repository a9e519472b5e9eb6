package D

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import j0.UiNodes
import androidx.compose.runtime.Composer

/**
 * The updates of a layout node just created or reused (Compose's Updater on the node's composer),
 * as the decompiled screens make them: its measure policy, composition locals, density, layout
 * direction and view configuration. Returns the composer, which then sets the node's modifier.
 */
object E_2 {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun d(
        composer: Composer, c2: Composer, measurePolicy: MeasurePolicy, c3: Composer, density: Density, c4: Composer,
        layoutDirection: LayoutDirection, c5: Composer, viewConfiguration: ViewConfiguration, c6: Composer,
    ): Composer {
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
    fun <V> Composer.update(value: V, setter: Function2<Any?, Any?, Unit>) {
        if (inserting || rememberedValue() != value) {
            updateRememberedValue(value)
            apply(value, setter as Any?.(V) -> Unit)
        }
    }
}
