/*
 * Supplies the argument of a Mapbox get expression, so it reads each feature's "color" property.
 */
package com.quavimex.cleverguide.ui.route.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

object ColorLiteralExpression : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(p1: Expression.ExpressionBuilder) {
        p1.literal("color")
    }
}
