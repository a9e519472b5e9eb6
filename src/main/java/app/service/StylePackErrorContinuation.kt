/*
 * Turns a style pack failure into the end of the download flow. It wraps the error message in an
 * Exception, sends it as DownloadState.Error, then closes the channel with the same exception. The
 * collector therefore receives the error event before the flow fails with that exception.
 */
package app.service

import app.download.model.DownloadEvent
import app.download.model.DownloadState
import com.mapbox.maps.StylePackError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal class StylePackErrorContinuation(
    private val stylePackError: StylePackError,
    private val producerScope: ProducerScope<DownloadEvent>
) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        val exception = Exception(stylePackError.message)

        producerScope.send(DownloadState.Error(exception))
        // Closing ends the awaitClose in LoadMapContinuation, which cancels both the style pack
        // and tile region loads.
        producerScope.close(exception)
    }

    /** As the map-load callbacks build it, to launch in their scope. */
    constructor(stylePackError: StylePackError, producerScope: ProducerScope<DownloadEvent>, completion: Continuation<*>?) :
        this(stylePackError, producerScope)

    /**
     * The scope is ignored; the work is the same as the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
