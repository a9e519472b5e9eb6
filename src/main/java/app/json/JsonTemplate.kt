package app.json

import org.json.JSONObject

/** An entity read from JSON. */
interface JsonEntity

/** A parsed template that yields its value once resolved against the [data] of one use. */
interface JsonTemplate<T> {
    fun resolve(env: JsonEnvironment, data: JSONObject): T
}

/** Receives the errors a reader skips instead of throwing. */
fun interface ParsingErrorLogger {
    fun logError(e: Exception)
}

/** What a template reader works with: the named templates and where skipped errors go. */
class JsonEnvironment(
    val templates: Map<String, JsonTemplate<*>> = emptyMap(),
    val logger: ParsingErrorLogger = ParsingErrorLogger { },
)
