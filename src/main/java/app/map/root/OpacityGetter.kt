/*
 * Pushes the property key opacity, which SymbolLayerConfig reads through get to set each icon's
 * opacity per feature.
 */
package app.map.root

import com.mapbox.maps.extension.style.expressions.generated.Expression

object OpacityGetter : ((Expression.ExpressionBuilder) -> Unit) {
    override fun invoke(
        builder: Expression.ExpressionBuilder
    ) {
        builder.literal(
            "opacity"
        )
    }
}
