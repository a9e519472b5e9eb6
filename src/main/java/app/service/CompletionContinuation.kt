/*
 * Ends a download flow: it sends Done into the producer channel and then closes it, which lets the
 * awaitClose in LoadMapContinuation return and cancel the loads.
 */
package app.service

import app.download.model.DownloadEvent
import app.download.model.DownloadState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal class CompletionContinuation(
    private val producerScope: ProducerScope<DownloadEvent>
) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        producerScope.send(DownloadState.Done)
        // Closing only after the send keeps Done ahead of the close.
        producerScope.close()
    }

    /** As the map-load callbacks build it, to launch in their scope. */
    constructor(producerScope: ProducerScope<DownloadEvent>, completion: Continuation<*>?) : this(producerScope)

    /**
     * The scope is ignored; the work is the same as the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
