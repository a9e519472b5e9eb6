// Stand-in for the Mapbox Maps SDK v10.10 style expressions (com.mapbox.maps.extension.style
// .expressions.generated), which no registry serves: an expression holds the operator and operands the
// app builds, prints them as style-spec JSON (toJson) and can evaluate the data operators the app uses
// (get, has, ==, >=, <, all, to-number, to-string, case, zoom) against a feature, which the map
// stand-in uses for layer filters.
package com.mapbox.maps.extension.style.expressions.generated

import com.google.gson.JsonElement
import com.mapbox.geojson.Feature
import org.json.JSONObject

class Expression private constructor(
    val operator: String,
    val arguments: List<Expression>,
    val literalValue: Any?,
) {
    internal constructor(operator: String, arguments: List<Expression>) : this(operator, arguments, null)

    val isLiteral: Boolean get() = operator == LITERAL

    fun toJson(): String = if (isLiteral) jsonOf(literalValue) else
        (listOf(JSONObject.quote(operator)) + arguments.map { it.toJson() }).joinToString(",", "[", "]")

    override fun toString(): String = toJson()

    override fun equals(other: Any?): Boolean = other is Expression && other.toJson() == toJson()

    override fun hashCode(): Int = toJson().hashCode()

    /** The value of this expression for a feature at a zoom level (null where it has none). */
    fun evaluate(feature: Feature, zoom: Double): Any? {
        fun arg(i: Int) = arguments.getOrNull(i)?.evaluate(feature, zoom)
        // Operators this when does not list, such as interpolate, give null in this stub, where
        // the real map evaluates them. to-number with no convertible input gives 0.0 here; the
        // style spec treats that case as an error.
        return when (operator) {
            LITERAL -> literalValue
            "zoom" -> zoom
            "get" -> feature.properties()?.get(arg(0) as? String ?: return null)?.let(::valueOf)
            "has" -> feature.hasProperty(arg(0) as? String ?: return false)
            "==" -> same(arg(0), arg(1))
            "!=" -> !same(arg(0), arg(1))
            ">=" -> compare(arg(0), arg(1))?.let { it >= 0 } ?: false
            ">" -> compare(arg(0), arg(1))?.let { it > 0 } ?: false
            "<=" -> compare(arg(0), arg(1))?.let { it <= 0 } ?: false
            "<" -> compare(arg(0), arg(1))?.let { it < 0 } ?: false
            "all" -> arguments.indices.all { arg(it) == true }
            "any" -> arguments.indices.any { arg(it) == true }
            "!" -> arg(0) != true
            "to-number" -> arguments.indices.firstNotNullOfOrNull { number(arg(it)) } ?: 0.0
            "to-string" -> arg(0)?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() } ?: ""
            "case" -> {
                var i = 0
                while (i + 1 < arguments.size) {
                    if (arg(i) == true) return arg(i + 1)
                    i += 2
                }
                if (i < arguments.size) arg(i) else null
            }
            else -> null
        }
    }

    open class ExpressionBuilder(val operator: String) {
        protected val arguments = ArrayList<Expression>()

        fun addArgument(expression: Expression) = apply { arguments.add(expression) }

        fun literal(value: String) = addArgument(literalOf(value))
        fun literal(value: Boolean) = addArgument(literalOf(value))
        fun literal(value: Double) = addArgument(literalOf(value))
        fun literal(value: Long) = addArgument(literalOf(value))

        fun get(key: String) = addArgument(Expression("get", listOf(literalOf(key))))
        fun get(block: ExpressionBuilder.() -> Unit) = addArgument(build("get", block))
        fun has(key: String) = addArgument(Expression("has", listOf(literalOf(key))))
        fun has(block: ExpressionBuilder.() -> Unit) = addArgument(build("has", block))
        fun eq(block: ExpressionBuilder.() -> Unit) = addArgument(build("==", block))
        fun gte(block: ExpressionBuilder.() -> Unit) = addArgument(build(">=", block))
        fun lt(block: ExpressionBuilder.() -> Unit) = addArgument(build("<", block))
        fun toNumber(block: ExpressionBuilder.() -> Unit) = addArgument(build("to-number", block))
        fun toNumber(vararg input: Expression) = addArgument(Expression("to-number", input.toList()))
        fun zoom() = addArgument(Expression("zoom", emptyList()))

        open fun build(): Expression = Expression(operator, arguments.toList())
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear() = addArgument(Expression("linear", emptyList()))

        /** One stop: its input and output, in that order. */
        fun stop(block: ExpressionBuilder.() -> Unit) {
            ExpressionBuilder("stop").apply(block).build().arguments.forEach { addArgument(it) }
        }
    }

    class FormatBuilder {
        private val sections = ArrayList<Expression>()

        fun formatSection(content: Expression) {
            sections.add(content)
            sections.add(literalOf(emptyMap<String, Any>()))
        }

        fun build(): Expression = Expression("format", sections.toList())
    }

    companion object {
        private const val LITERAL = "literal"

        @JvmStatic
        fun literal(value: Any?): Expression = literalOf(value)

        @JvmStatic
        fun toNumber(vararg input: Expression): Expression = Expression("to-number", input.toList())

        internal fun literalOf(value: Any?) = Expression(LITERAL, emptyList(), value)

        internal fun build(operator: String, block: ExpressionBuilder.() -> Unit): Expression =
            ExpressionBuilder(operator).apply(block).build()

        private fun jsonOf(value: Any?): String = when (value) {
            null -> "null"
            is String -> JSONObject.quote(value)
            is Map<*, *> -> value.entries.joinToString(",", "{", "}") { JSONObject.quote(it.key.toString()) + ":" + jsonOf(it.value) }
            is List<*> -> "[\"literal\"," + value.joinToString(",", "[", "]") { jsonOf(it) } + "]"
            else -> value.toString()
        }

        private fun valueOf(element: JsonElement): Any? = when {
            element.isJsonNull -> null
            element.isJsonPrimitive && element.asJsonPrimitive.isBoolean -> element.asBoolean
            element.isJsonPrimitive && element.asJsonPrimitive.isNumber -> element.asDouble
            // An array or object property comes back here as its JSON text, not as a list or map
            // the way the style spec gives it.
            element.isJsonPrimitive -> element.asString
            else -> element.toString()
        }

        private fun number(value: Any?): Double? = when (value) {
            is Number -> value.toDouble()
            is Boolean -> if (value) 1.0 else 0.0
            is String -> value.toDoubleOrNull()
            else -> null
        }

        private fun same(a: Any?, b: Any?): Boolean =
            if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

        private fun compare(a: Any?, b: Any?): Int? = when {
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            a is String && b is String -> a.compareTo(b)
            else -> null
        }
    }
}
