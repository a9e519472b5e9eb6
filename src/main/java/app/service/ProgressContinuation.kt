package app.service

import app.download.model.DownloadEvent
import com.mapbox.common.TileRegionLoadProgress
import kotlinx.coroutines.channels.ProducerScope

internal class ProgressContinuation(
    private val producerScope: ProducerScope<DownloadEvent>,
    private val progress: TileRegionLoadProgress?
) {
    suspend operator fun invoke() {
        // The fraction runs from 0 to 1; for example, 30 of 120 resources gives 0.25. A required
        // count of zero gives NaN, and a null progress throws.
        producerScope.send(
            DownloadEvent.Progress(
                progress!!.completedResourceCount.toFloat() /
                        progress.requiredResourceCount.toFloat()
            )
        )
    }
}
