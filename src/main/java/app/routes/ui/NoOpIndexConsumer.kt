/*
 * Stateless (Int) -> Unit that discards its argument, for callers that need a callback without an
 * action.
 */
package app.routes.ui

object NoOpIndexConsumer : (Int) -> Unit {
    override fun invoke(index: Int) {
    }
}
