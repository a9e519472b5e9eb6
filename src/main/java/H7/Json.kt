package H7

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** kotlinx.serialization's JSON decoding errors (internal there). */
object h_2 {
    /** JsonDecodingException(offset, message) */
    @JvmStatic
    fun c(offset: Int, message: String): SerializationException =
        SerializationException(if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message)

    /** JsonDecodingException(offset, message, input) */
    @JvmStatic
    fun d(offset: Int, message: String, input: CharSequence): SerializationException =
        c(offset, "$message\nJSON input: $input")
}

/** kotlinx.serialization's readPolymorphicJson (internal there). */
object t_2 {
    /** Decodes [element] with the concrete [deserializer], leaving out the [discriminator] key. */
    @JvmStatic
    fun <T> a(json: Json, discriminator: String, element: JsonObject, deserializer: DeserializationStrategy<T>): T =
        json.decodeFromJsonElement(deserializer, JsonObject(element.filterKeys { it != discriminator }) as JsonElement)
}

/** kotlinx.serialization's CharMappings (internal there): [b] gives the lexer's token class of each char below '~'. */
object c_2 {
    @JvmField
    val b = ByteArray(0x7e)

    init {
        for (i in 0..0x20) b[i] = 127 // invalid
        for (c in charArrayOf('\t', '\n', '\r', ' ')) b[c.code] = 3 // whitespace
        b[','.code] = 4
        b[':'.code] = 5
        b['{'.code] = 6
        b['}'.code] = 7
        b['['.code] = 8
        b[']'.code] = 9
        b['"'.code] = 1
        b['\\'.code] = 2
    }
}
