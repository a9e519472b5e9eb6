package app.json.parser

import app.json.ParsingErrorLogger
import app.json.expressions.Expression
import app.json.template.TemplateField
import app.util.createInvalidKeyValueError
import app.util.createMissingValueError
import app.util.createWrongTypeError
import org.json.JSONObject

/** Checks one value read from JSON. */
interface ValueValidator<in T> {
    fun validate(value: T): Boolean
}

/** Checks a list read from JSON. */
interface ListValidator<in T> {
    fun isValid(list: List<T>): Boolean
}

/** The JSON type a field must have once converted. */
class TypeHelper<T : Any>(val isTypeValid: (Any) -> Boolean)

object TypeHelpers {
    val DOUBLE = TypeHelper<Double> { it is Double }
    val LONG = TypeHelper<Long> { it is Long }
}

object Converters {
    fun numberToDouble(): (Any?) -> Double? = { (it as? Number)?.toDouble() }

    fun numberToLong(): (Any?) -> Long? = { (it as? Number)?.toLong() }
}

object ExpressionParser {
    /** The value under [key], converted and checked; throws when it is missing, of another type or invalid. */
    fun <T : Any> readExpression(
        json: JSONObject,
        key: String,
        converter: (Any?) -> T?,
        validator: ValueValidator<T>,
        logger: ParsingErrorLogger,
        typeHelper: TypeHelper<T>,
    ): Expression<T> {
        val raw = json.opt(key) ?: throw createMissingValueError(key, json)
        val value = converter(raw)?.takeIf(typeHelper.isTypeValid) ?: throw createWrongTypeError(json, key, raw)
        if (!validator.validate(value)) throw createInvalidKeyValueError(json, key, raw)
        return Expression.Constant(value)
    }
}

object TemplateFieldParser {
    /**
     * The template's own value under [key], a "$key" reference to the data, else [parent]'s field
     * (a template this one extends); a top-level template has no parent.
     */
    fun <T : Any> readExpressionField(
        json: JSONObject,
        key: String,
        isTopLevel: Boolean,
        parent: TemplateField<Expression<T>>?,
        converter: (Any?) -> T?,
        validator: ValueValidator<T>,
        logger: ParsingErrorLogger,
        typeHelper: TypeHelper<T>,
    ): TemplateField<Expression<T>> = when {
        json.has(key) -> TemplateField.Value(ExpressionParser.readExpression(json, key, converter, validator, logger, typeHelper))
        json.has("$$key") -> TemplateField.Reference(json.getString("$$key"))
        !isTopLevel && parent != null -> parent
        else -> TemplateField.Absent
    }
}
