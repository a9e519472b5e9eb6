package app.errors

/** Where a component reports a failure it cannot go on from. */
interface ErrorThrower {
    fun fail(error: FailureException): Any?

    fun shutdown()
}

/** A failure reported to an [ErrorThrower]. */
open class FailureException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
