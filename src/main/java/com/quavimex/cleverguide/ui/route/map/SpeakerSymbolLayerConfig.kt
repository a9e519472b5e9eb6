/*
 * Styles speaker points with the "speaker" icon, drawn even where icons or labels collide, shown
 * between zoom 15 and 18.
 */
package com.quavimex.cleverguide.ui.route.map

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

object SpeakerSymbolLayerConfig : (SymbolLayerDsl) -> Unit {
    override fun invoke(p1: SymbolLayerDsl) {
        p1.iconImage("speaker")
        p1.iconAllowOverlap(true)
        p1.textAllowOverlap(true)
        p1.minZoom(15.0)
        p1.maxZoom(18.0)
    }
}
