package app.json.expressions

/** A field value: here a constant read from JSON. */
sealed class Expression<T : Any> {
    abstract fun evaluate(): T

    data class Constant<T : Any>(val value: T) : Expression<T>() {
        override fun evaluate(): T = value
    }
}
