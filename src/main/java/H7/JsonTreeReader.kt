package H7

import kotlin.coroutines.Continuation
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * kotlinx.serialization's JSON tree reader (internal there), reading [source] into a
 * [JsonObject].
 */
class JsonTreeReader(private val source: String) {
    companion object {
        /**
         * The object read. It completes without suspending, so it returns the value
         * itself and [continuation] is never resumed.
         */
        @JvmStatic
        fun readObject(reader: JsonTreeReader, scope: Any?, continuation: Continuation<*>): Any? =
            Json.parseToJsonElement(reader.source).jsonObject
    }
}
