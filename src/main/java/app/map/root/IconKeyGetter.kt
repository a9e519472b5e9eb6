/*
 * Pushes the property key icon; SymbolLayerConfig wraps it in get to read each feature's icon
 * image name.
 */
package app.map.root

import com.mapbox.maps.extension.style.expressions.generated.Expression

object IconKeyGetter : ((Expression.ExpressionBuilder) -> Unit) {
    override fun invoke(
        builder: Expression.ExpressionBuilder
    ) {
        builder.literal(
            "icon"
        )
    }
}
