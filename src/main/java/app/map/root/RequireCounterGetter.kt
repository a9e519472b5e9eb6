/*
 * Pushes the property key requireCounter, which RequireCounterEquals reads through get.
 */
package app.map.root

import com.mapbox.maps.extension.style.expressions.generated.Expression

object RequireCounterGetter : ((Expression.ExpressionBuilder) -> Unit) {
    override fun invoke(
        builder: Expression.ExpressionBuilder
    ) {
        builder.literal(
            "requireCounter"
        )
    }
}
