/*
 * Styles line layers: each line takes its color from its feature's color property, is 3.0 wide,
 * and has round caps and joins so its ends and bends look smooth.
 */
package app.map.root

import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

object LineLayerConfig : ((LineLayerDsl) -> Unit) {
    override fun invoke(
        dsl: LineLayerDsl
    ) {
        dsl.lineColor(
            get(
                ColorGetter
            )
        )
        dsl.lineWidth(
            3.0
        )
        dsl.lineCap(
            LineCap.ROUND
        )
        dsl.lineJoin(
            LineJoin.ROUND
        )
    }
}
