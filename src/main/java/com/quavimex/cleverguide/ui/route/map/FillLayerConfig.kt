/*
 * Styles a fill layer so each polygon takes its colour from its own "color" property, at 40%
 * opacity.
 */
package com.quavimex.cleverguide.ui.route.map

import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl

object FillLayerConfig : (FillLayerDsl) -> Unit {
    override fun invoke(p1: FillLayerDsl) {
        p1.fillColor(
            com.mapbox.maps.extension.style.expressions.dsl.generated.get(
                ColorLiteralExpression
            )
        )
        p1.fillOpacity(0.4)
        // The layer is hidden below zoom 15 and from zoom 18 upward.
        p1.minZoom(15.0)
        p1.maxZoom(18.0)
    }
}
