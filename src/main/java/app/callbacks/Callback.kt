package app.callbacks

import app.dispatch.Dispatch

/**
 * Runs one event on a dispatch target.
 */
fun interface Callback {
    fun invoke(dispatch: Dispatch)
}
