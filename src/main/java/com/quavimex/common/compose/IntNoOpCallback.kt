/*
 * A shared Int callback that ignores its argument, for places that require a callback but should
 * do nothing.
 */
package com.quavimex.common.compose

private object IntNoOpCallback: (Int) -> Unit {
    override fun invoke(value: Int) {}
}
