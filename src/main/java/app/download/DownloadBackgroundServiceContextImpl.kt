/*
 * Tracks one download's state in a state flow, where null means nothing is downloading. It
 * persists the ids of downloaded guides and routes as comma-separated preference strings. Each
 * newly added id is also emitted on a shared flow. Adding guides also adds every route whose
 * guideId matches one of those guides.
 */
package app.download

import app.archive.GuideLoader
import app.archive.PreferenceRepository
import app.download.model.LoadEvent
import app.service2.DownloadBackgroundServiceState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class DownloadBackgroundServiceContextImpl(
    private val preferenceRepository: PreferenceRepository,
    private val guideRepository: GuideLoader,
) : DownloadBackgroundServiceContext {

    private val _state: MutableStateFlow<DownloadBackgroundServiceState?> =
        MutableStateFlow(null)
    override val state: StateFlow<DownloadBackgroundServiceState?> = _state

    /**
     * resource item in download progress
     */
    private val _downloadedResources = MutableSharedFlow<Int>()
    override val downloadedResources: SharedFlow<Int> = _downloadedResources.asSharedFlow()

    override fun finish() {
        // When no state is set, copy is skipped and the state stays null, so finishing without a
        // download does nothing.
        updateState(state.value?.copy(status = LoadEvent.Finish))
    }

    override fun hasDownloadMap(): Boolean {
        return state.value?.downloadMap ?: false
    }

    override fun onError(exception: Exception) {
        updateState(state.value?.copy(status = LoadEvent.Error, exception = exception))
    }

    override fun isDownloading() = state.value != null

    override fun isDownloadingUrl(url: String) = isDownloading() && state.value?.url == url

    /**
     * The flow has no replay or buffer, so emit suspends until current collectors take the id and
     * is lost if none are collecting.
     */
    suspend fun notifyResourceDownloaded(resourceId: Int) {
        _downloadedResources.emit(resourceId)
    }

    override suspend fun addDownloadedRoutes(routes: List<String>) {
        if (routes.isEmpty()) {
            return
        }

        // An empty preference splits into one empty string, which the filter below removes.
        val downloaded = preferenceRepository.downloadedRoutes.split(',').toMutableList()
        routes.forEach {
            downloaded.add(it)
            // toInt throws on a non-numeric id, and then nothing from this call is saved.
            notifyResourceDownloaded(it.toInt())
        }

        // For example, stored "3,5" plus routes ["5","7"] yields "3,5,7".
        val value = downloaded.distinct().filter { it != "" }
            .joinToString(separator = ",")
        preferenceRepository.saveDownloadedRoutes(value)
    }

    override suspend fun addDownloadedGuides(guides: List<String>) {
        if (guides.isEmpty()) return

        val downloaded = preferenceRepository.downloadedGuides.split(",").toMutableList()
        guides.forEach {
            downloaded.add(it)
            notifyResourceDownloaded(it.toInt())
        }

        val value = downloaded.distinct().filter { it != "" }
            .joinToString(separator = ",")
        preferenceRepository.saveDownloadedGuides(value)

        // Route ids whose guide was just added are passed to addDownloadedRoutes, which saves them
        // and emits each one on the same flow.
        val notDownloadedRoutes =
            guideRepository.requireGuide().routes.filter { guides.contains(it.guideId.toString()) }
                .map { it.id.toString() }

        this.addDownloadedRoutes(notDownloadedRoutes)
    }

    override fun updateState(downloadBackgroundServiceState: DownloadBackgroundServiceState?) {
        _state.value = downloadBackgroundServiceState
    }
}
