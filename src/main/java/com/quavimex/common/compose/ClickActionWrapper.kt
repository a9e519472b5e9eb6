/*
 * Function object that forwards each invoke call to its exposed action lambda.
 */
package com.quavimex.common.compose

class ClickActionWrapper(val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }
}
