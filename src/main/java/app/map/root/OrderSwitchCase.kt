/*
 * Supplies the switchCase arguments in order: the condition RequireCounterEquals, the output read
 * from the order property, and the closing literal as the fallback for every other feature.
 */
package app.map.root

import com.mapbox.maps.extension.style.expressions.generated.Expression

object OrderSwitchCase : ((Expression.ExpressionBuilder) -> Unit) {
    override fun invoke(
        builder: Expression.ExpressionBuilder
    ) {
        builder.eq(
            RequireCounterEquals
        )
        builder.get(
            OrderGetter
        )
        builder.literal(
            ""
        )
    }
}
