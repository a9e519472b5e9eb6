/*
 * Wraps a no-argument lambda as a function object whose invoke simply runs it.
 */
package com.quavimex.common.compose

class ActionRunner(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
