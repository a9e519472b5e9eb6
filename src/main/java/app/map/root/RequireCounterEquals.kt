/*
 * Compares the requireCounter property with boolean true; a missing property or any other value
 * fails the check, so OrderSwitchCase uses its fallback.
 */
package app.map.root

import com.mapbox.maps.extension.style.expressions.generated.Expression

object RequireCounterEquals : ((Expression.ExpressionBuilder) -> Unit) {
    override fun invoke(
        builder: Expression.ExpressionBuilder
    ) {
        builder.get(
            RequireCounterGetter
        )
        builder.literal(
            true
        )
    }
}
