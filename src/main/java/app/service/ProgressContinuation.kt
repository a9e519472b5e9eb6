/*
 * Sends one progress update into the download channel. The value is the fraction of completed to
 * required resources in a tile region progress report.
 */
package app.service

import app.download.model.DownloadEvent
import app.download.model.DownloadState
import com.mapbox.common.TileRegionLoadProgress
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal class ProgressContinuation(
    private val producerScope: ProducerScope<DownloadEvent>,
    private val progress: TileRegionLoadProgress?
) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        // For 30 of 120 resources the value is 0.25; progress must be non-null or !! throws, and
        // with a zero required count float division yields NaN or infinity.
        producerScope.send(
            DownloadState.Progress(
                progress!!.completedResourceCount.toFloat() /
                        progress.requiredResourceCount.toFloat()
            )
        )
    }

    /** As the map-load callbacks build it, to launch in their scope. */
    constructor(producerScope: ProducerScope<DownloadEvent>, progress: TileRegionLoadProgress?, completion: Continuation<*>?) :
        this(producerScope, progress)

    /**
     * The scope is ignored; the same update is sent as by invoke().
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
