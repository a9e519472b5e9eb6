// Stand-in for a server-driven UI library (not served by any registry): its JSON parsing error and the reasons it gives.
package f6

/** Why a JSON value could not be read. */
enum class g { MISSING_VALUE, TYPE_MISMATCH, DEPENDENCY_FAILED, INVALID_VALUE }

/** A JSON value that could not be read: [b] is the reason; [source] the JSON it came from. */
class f_2(
    val type: g,
    message: String,
    cause: Throwable? = null,
    val source: Any? = null,
    val copyOfOriginalJson: String? = null,
) : RuntimeException(message, cause) {
    fun b(): g = type
}
