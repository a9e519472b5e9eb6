package app.json.reader

import app.json.JsonEnvironment
import app.json.ParsingErrorLogger
import app.util.createMissingValueError
import app.util.createWrongTypeError
import org.json.JSONObject

object JsonReaders {
    /** The entity's "type"; throws a missing-value or wrong-type error when there is no string. */
    fun readType(json: JSONObject, logger: ParsingErrorLogger, env: JsonEnvironment): String {
        val type = json.opt("type") ?: throw createMissingValueError("type", json)
        return type as? String ?: throw createWrongTypeError(json, "type", type)
    }
}
