/*
 * Groups the state for one ad unit id: its loader, its current request, and the coroutine
 * continuations waiting on preload and show.
 */
package app.service

import kotlinx.coroutines.CancellableContinuation

data class AdRequestItem<Loader, T>(
    val unitId: String,
    val preloadContinuation: MutableList<CancellableContinuation<Boolean>>,
    var loader: Loader,
    var request: T? = null,
    var showContinuation: (CancellableContinuation<Boolean>?) = null
)
