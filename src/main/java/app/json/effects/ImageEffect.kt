/*
 * Models an image effect as a sealed type whose only variant, Blur, wraps a BlurTemplate, and
 * resolve maps each variant to its matching ResolvedImageEffect by resolving the wrapped template
 * against the data. The companion's parser reads the "type" key, lets a registered ImageEffect
 * template under that name supply its own type, then builds the variant. An unknown type throws a
 * wrong-type error.
 */
package app.json.effects

import app.json.JsonEntity
import app.json.JsonEnvironment
import app.json.JsonTemplate
import app.json.reader.JsonReaders
import app.util.SharedUtils
import org.json.JSONObject

sealed class ImageEffect : JsonEntity, JsonTemplate<ResolvedImageEffect> {

    class Blur(val blur: BlurTemplate) : ImageEffect()

    override fun resolve(env: JsonEnvironment, data: JSONObject): ResolvedImageEffect = when (this) {
        is Blur -> ResolvedImageEffect.Blur(blur = blur.resolve(env, data))
    }

    companion object {
        private const val TYPE_BLUR = "blur"

        private val PARSER: Function2<JsonEnvironment, JSONObject, ImageEffect> =
            { env, json ->
                var type: String = JsonReaders.readType(json, env.logger, env)
                // A registered template under this type overrides the read type
                val template = env.templates[type] as? ImageEffect
                if (template != null) {
                    type = when (template) {
                        is Blur -> TYPE_BLUR
                    }
                }

                when (type) {
                    TYPE_BLUR -> {
                        val blur = BlurTemplate(
                            env,
                            template?.let {
                                when (it) {
                                    is Blur -> it.blur
                                }
                            },
                            false,
                            json
                        )
                        Blur(blur = blur)
                    }
                    else -> throw SharedUtils.createWrongTypeError(json, "type", type)
                }
            }

        val parser: Function2<JsonEnvironment, JSONObject, ImageEffect> get() = PARSER
    }
}
