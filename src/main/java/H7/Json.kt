package H7

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** kotlinx.serialization's JSON decoding errors (internal there). */
object JsonExceptions {
    /** JsonDecodingException(offset, message) */
    @JvmStatic
    fun jsonDecodingException(offset: Int, message: String): SerializationException =
        SerializationException(if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message)

    /** JsonDecodingException(offset, message, input) */
    @JvmStatic
    fun jsonDecodingException(offset: Int, message: String, input: CharSequence): SerializationException =
        jsonDecodingException(offset, "$message\nJSON input: $input")
}

/** kotlinx.serialization's readPolymorphicJson (internal there). */
object Polymorphic {
    /** Decodes [element] with the concrete [deserializer], leaving out the [discriminator] key. */
    @JvmStatic
    fun <T> readPolymorphicJson(json: Json, discriminator: String, element: JsonObject, deserializer: DeserializationStrategy<T>): T =
        json.decodeFromJsonElement(deserializer, JsonObject(element.filterKeys { it != discriminator }) as JsonElement)
}

/** kotlinx.serialization's CharMappings (internal there): [CHAR_TO_TOKEN] gives the lexer's token class of each char below '~'. */
object CharMappings {
    @JvmField
    val CHAR_TO_TOKEN = ByteArray(0x7e)

    init {
        for (i in 0..0x20) CHAR_TO_TOKEN[i] = 127 // invalid
        for (c in charArrayOf('\t', '\n', '\r', ' ')) CHAR_TO_TOKEN[c.code] = 3 // whitespace
        CHAR_TO_TOKEN[','.code] = 4
        CHAR_TO_TOKEN[':'.code] = 5
        CHAR_TO_TOKEN['{'.code] = 6
        CHAR_TO_TOKEN['}'.code] = 7
        CHAR_TO_TOKEN['['.code] = 8
        CHAR_TO_TOKEN[']'.code] = 9
        CHAR_TO_TOKEN['"'.code] = 1
        CHAR_TO_TOKEN['\\'.code] = 2
    }
}
