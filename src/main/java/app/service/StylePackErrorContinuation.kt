package app.service

import app.download.model.DownloadEvent
import com.mapbox.maps.StylePackError
import kotlinx.coroutines.channels.ProducerScope

internal class StylePackErrorContinuation(
    private val stylePackError: StylePackError,
    private val producerScope: ProducerScope<DownloadEvent>
) {
    suspend operator fun invoke() {
        val exception = Exception(stylePackError.message)

        // The error is sent as an event before the close, so collectors see it. The close then
        // fails the flow with the same exception.
        producerScope.send(DownloadEvent.Error(exception))
        producerScope.close(exception)
    }
}
