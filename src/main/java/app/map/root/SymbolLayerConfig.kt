/*
 * Styles the marker symbol layer from per-feature properties: the icon name, the icon opacity,
 * and, through OrderSwitchCase, the label text.
 */
package app.map.root

import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

object SymbolLayerConfig : ((SymbolLayerDsl) -> Unit) {
    override fun invoke(
        dsl: SymbolLayerDsl
    ) {
        dsl.iconImage(
            get(
                IconKeyGetter
            )
        )
        dsl.textField(
            switchCase(
                OrderSwitchCase
            )
        )
        dsl.iconOpacity(
            get(
                OpacityGetter
            )
        )
        dsl.textSize(
            11.0
        )
        // Offsets are in ems and a negative y moves upward, so the label sits about 2.3 ems above
        // the anchor, over the icon.
        dsl.textOffset(
            listOf(-0.01, -2.3)
        )
        // This tint only takes effect on SDF icons.
        dsl.iconColor(
            "#FF0000"
        )
        // Overlap is allowed so that markers and labels are not dropped when they collide.
        dsl.iconAllowOverlap(
            true
        )
        dsl.textAllowOverlap(
            true
        )
    }
}
