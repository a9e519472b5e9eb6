/*
 * Turns a journey and an Int callback into a no-argument function that passes the journey's rank
 * to the callback.
 */
package com.quavimex.common.compose

import app.model2.Journey

private class IndexSelectCallback (private val callback: (Int) -> Unit, private val source: Journey): () -> Unit {
    override fun invoke() {
        val rank = source.rank
        callback(rank)
    }
}
