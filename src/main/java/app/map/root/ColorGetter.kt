/*
 * Pushes the property key color, so get(ColorGetter) reads each feature's color value, as
 * LineLayerConfig does.
 */
package app.map.root

import com.mapbox.maps.extension.style.expressions.generated.Expression

object ColorGetter : ((Expression.ExpressionBuilder) -> Unit) {
    override fun invoke(
        builder: Expression.ExpressionBuilder
    ) {
        builder.literal(
            "color"
        )
    }
}
