/*
 * Wraps a no-argument lambda and runs it on each invoke.
 */
package app.routes.ui

internal class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }

}
