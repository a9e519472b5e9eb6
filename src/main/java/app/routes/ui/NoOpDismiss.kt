/*
 * Singleton no-argument function object with an empty invoke body.
 */
package app.routes.ui

internal data object NoOpDismiss : () -> Unit {
    override fun invoke() {
    }
}
