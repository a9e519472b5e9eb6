package app.service

import app.download.model.DownloadEvent
import kotlinx.coroutines.channels.ProducerScope

internal class CompletionContinuation(
    private val producerScope: ProducerScope<DownloadEvent>
) {
    suspend operator fun invoke() {
        // Completed is sent before the close. Closing the channel lets awaitClose in
        // LoadMapContinuation return.
        producerScope.send(DownloadEvent.Completed)
        producerScope.close()
    }
}
