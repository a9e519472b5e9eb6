/*
 * Holds one "weight" field, parsed from JSON as a Double expression, and resolves it into a
 * ResolvedWeightTemplate. The constructor reads the field and may fall back to the parent's weight
 * when a parent is given. resolve evaluates that field against the data and uses WEIGHT_READ to
 * read the expression under the "weight" key. Validators and the reader live in the companion and
 * are shared by every instance.
 */
package app.json.effects

import app.compose.ComposeUtils
import app.json.JsonEntity
import app.json.JsonEnvironment
import app.json.JsonTemplate
import app.json.expressions.Expression
import app.json.parser.Converters
import app.json.parser.ExpressionParser
import app.json.parser.TemplateFieldParser
import app.json.parser.TypeHelpers
import app.json.template.TemplateField
import app.json.validation.ExpressionValidator
import org.json.JSONObject

class WeightTemplate(
    env: JsonEnvironment,
    parent: WeightTemplate?,
    isTopLevel: Boolean,
    json: JSONObject
) : JsonEntity, JsonTemplate<ResolvedWeightTemplate> {

    /**
     * Numbers are converted to Double, and parent?.weight is null when there is no parent.
     */
    @JvmField
    val weight: TemplateField<Expression<Double>> = TemplateFieldParser.readExpressionField(
        json,
        "weight",
        isTopLevel,
        parent?.weight,
        Converters.numberToDouble(),
        WEIGHT_VALIDATOR,
        env.logger,
        TypeHelpers.DOUBLE
    )

    /**
     * Resolution goes through ComposeUtils.resolveExpression with the stored field, the data and
     * the WEIGHT_READ lambda.
     */
    override fun resolve(env: JsonEnvironment, data: JSONObject): ResolvedWeightTemplate {
        val weightValue = ComposeUtils.resolveExpression(
            weight,
            env,
            "weight",
            data,
            WEIGHT_READ
        )

        return ResolvedWeightTemplate(
            weight = weightValue
        )
    }

    companion object {
        /**
         * WEIGHT_VALIDATOR is used when the constructor reads the field; WEIGHT_READER is used
         * when reading at resolve time.
         */
        private val WEIGHT_VALIDATOR: FieldValidator = FieldValidator(3)
        private val WEIGHT_READER: ExpressionValidator = ExpressionValidator(2)
        /**
         * Takes the key, JSON and environment, and reads a Double expression under that key,
         * checked by WEIGHT_READER.
         */
        private val WEIGHT_READ: Function3<String, JSONObject, JsonEnvironment, Expression<Double>> =
            { key, json, env ->
                ExpressionParser.readExpression(
                    json,
                    key,
                    Converters.numberToDouble(),
                    WEIGHT_READER,
                    env.logger,
                    TypeHelpers.DOUBLE
                )
            }

        /**
         * Exposes WEIGHT_READER so callers can reuse the same expression validator.
         */
        val weightReader: ExpressionValidator get() = WEIGHT_READER
    }
}
