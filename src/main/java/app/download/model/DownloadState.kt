package app.download.model

/**
 * The progress of a download: a guide archive (BackgroundManager.startDownload) or the offline map
 * (DownloadMapManager.download).
 */
sealed class DownloadState {
    /** Nothing is being downloaded. */
    object Idle : DownloadState()

    /** Fraction done, from 0 to 1. */
    data class Progress(val progress: Float) : DownloadState()

    object Done : DownloadState()

    open class Error(val exception: Exception) : DownloadState()

    /** A failed download is an error too. */
    class Failed(exception: Exception) : Error(exception)
}

/** The offline-map loaders' name for the same events. */
typealias DownloadEvent = DownloadState
