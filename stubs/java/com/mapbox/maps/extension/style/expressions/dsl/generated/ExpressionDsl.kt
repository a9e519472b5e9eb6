// Stand-in for the Mapbox Maps SDK v10.10 expression DSL (com.mapbox.maps.extension.style.expressions
// .dsl.generated), which no registry serves: the top-level builders the app calls.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Most builders apply the caller's block to a fresh builder for one style-spec operator, such as
 * "case", and return its expression.
 */
fun all(block: Expression.ExpressionBuilder.() -> Unit): Expression = build("all", block)

fun format(block: Expression.FormatBuilder.() -> Unit): Expression = Expression.FormatBuilder().apply(block).build()

fun get(key: String): Expression = Expression.ExpressionBuilder("get").literal(key).build()

fun get(block: Expression.ExpressionBuilder.() -> Unit): Expression = build("get", block)

fun gte(block: Expression.ExpressionBuilder.() -> Unit): Expression = build(">=", block)

fun has(block: Expression.ExpressionBuilder.() -> Unit): Expression = build("has", block)

fun interpolate(block: Expression.InterpolatorBuilder.() -> Unit): Expression =
    Expression.InterpolatorBuilder("interpolate").apply(block).build()

fun switchCase(block: Expression.ExpressionBuilder.() -> Unit): Expression = build("case", block)

fun toString(block: Expression.ExpressionBuilder.() -> Unit): Expression = build("to-string", block)

private fun build(operator: String, block: Expression.ExpressionBuilder.() -> Unit): Expression =
    Expression.ExpressionBuilder(operator).apply(block).build()
