/*
 * Writes the literal "point_count" into any expression builder it is applied to.
 */
package app.map.root

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object PointCountHasCheck : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("point_count")
    }
}
