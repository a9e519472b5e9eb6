/*
 * Parses a blur effect's radius from JSON into a template field, then resolves that field against
 * one use's data into a ResolvedBlur. Parsing and resolving use the same Long converter, type
 * helper and validator, and both report skipped errors to the environment's logger.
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
import org.json.JSONObject

/** A blur effect's template: its "radius", a whole number of zero or more. */
class BlurTemplate(env: JsonEnvironment, parent: BlurTemplate?, isTopLevel: Boolean, json: JSONObject) :
    JsonEntity, JsonTemplate<ResolvedBlur> {

    val radius: TemplateField<Expression<Long>> = TemplateFieldParser.readExpressionField(
        json, "radius", isTopLevel, parent?.radius, Converters.numberToLong(), RADIUS_VALIDATOR, env.logger,
        TypeHelpers.LONG
    )

    override fun resolve(env: JsonEnvironment, data: JSONObject): ResolvedBlur =
        ResolvedBlur(ComposeUtils.resolveExpression(radius, env, "radius", data, RADIUS_READ))

    private companion object {
        // Parsing and resolving share this one validator, so both check the radius against the
        // same lower bound of zero.
        val RADIUS_VALIDATOR = RangeValidator(0)
        // Reads the key from the data being resolved with the same converter, validator and type
        // as the field, logging to the resolving environment.
        val RADIUS_READ: (String, JSONObject, JsonEnvironment) -> Expression<Long> = { key, json, env ->
            ExpressionParser.readExpression(json, key, Converters.numberToLong(), RADIUS_VALIDATOR, env.logger, TypeHelpers.LONG)
        }
    }
}
