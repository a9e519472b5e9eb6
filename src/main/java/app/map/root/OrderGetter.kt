/*
 * Pushes the property key order; OrderSwitchCase reads it with get to form the label for features
 * that pass the requireCounter check.
 */
package app.map.root

import com.mapbox.maps.extension.style.expressions.generated.Expression

object OrderGetter : ((Expression.ExpressionBuilder) -> Unit) {
    override fun invoke(
        builder: Expression.ExpressionBuilder
    ) {
        builder.literal(
            "order"
        )
    }
}
