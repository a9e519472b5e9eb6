/*
 * A function object whose invocation always returns null.
 */
package app.painter

internal object NullFactory : () -> Any? {
    override fun invoke(): Any? = null
}
