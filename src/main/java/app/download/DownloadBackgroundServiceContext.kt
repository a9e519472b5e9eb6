package app.download

import app.service2.DownloadBackgroundServiceState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The state of the guide download (BackgroundDownloadService) and the record of downloaded guides
 * and routes, shared by the download service, the BackgroundManager and the screens.
 */
interface DownloadBackgroundServiceContext {
    /** The running download's state; null while none runs. */
    val state: StateFlow<DownloadBackgroundServiceState?>

    /** The id of each guide or route as it is recorded as downloaded. */
    val downloadedResources: SharedFlow<Int>

    /** Marks the download finished. */
    fun finish()

    fun hasDownloadMap(): Boolean

    /** Marks the download failed with this exception. */
    fun onError(exception: Exception)

    fun isDownloading(): Boolean

    fun isDownloadingUrl(url: String): Boolean

    /** Records these route ids as downloaded. */
    suspend fun addDownloadedRoutes(routes: List<String>)

    /** Records these guide ids, and the routes that belong to them, as downloaded. */
    suspend fun addDownloadedGuides(guides: List<String>)

    fun updateState(downloadBackgroundServiceState: DownloadBackgroundServiceState?)

    // The other names the callers use for the same members.

    fun setState(downloadBackgroundServiceState: DownloadBackgroundServiceState?) = updateState(downloadBackgroundServiceState)

    /** Ends the download state (null). */
    fun stopDownloads(downloadBackgroundServiceState: DownloadBackgroundServiceState?) = updateState(downloadBackgroundServiceState)

    fun isDownloaded(url: String): Boolean = isDownloadingUrl(url)

    fun isServiceRunning(): Boolean = isDownloading()

    suspend fun startDownload(routes: List<String>) = addDownloadedRoutes(routes)

    suspend fun stopDownload(guides: List<String>) = addDownloadedGuides(guides)

    fun reportError(exception: Exception) = onError(exception)

    fun cancelDownload() = finish()

    fun downloadedResourceIds(): SharedFlow<Int> = downloadedResources

    fun resourceDownloadedEvents(): SharedFlow<Int> = downloadedResources

    val downloadedRouteIds: SharedFlow<Int> get() = downloadedResources
}
