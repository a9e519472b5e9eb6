/*
 * Styles the selected-marker layer with one fixed image for every feature, ignoring the
 * per-feature icon property, and lets icons and text overlap.
 */
package app.map.root

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

object SelectedIconLayerConfig : ((SymbolLayerDsl) -> Unit) {
    override fun invoke(
        dsl: SymbolLayerDsl
    ) {
        dsl.iconImage(
            "small_icon_selected"
        )
        dsl.iconAllowOverlap(
            true
        )
        dsl.textAllowOverlap(
            true
        )
    }
}
