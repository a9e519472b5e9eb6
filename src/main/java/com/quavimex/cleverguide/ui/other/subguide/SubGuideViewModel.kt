/*
 * Builds the GuideData shown on a sub-guide screen and flags it as downloaded once that guide's
 * resources arrive. The guide id comes from saved state and lazily resolves to the archive
 * metadata and local image paths. Both are first read inside init, so a bad id fails while the
 * ViewModel is being created. If the guide is not yet downloaded, a coroutine tied to the
 * ViewModel listens to download events until its id appears. close only hands navigation back to
 * the start destination.
 */
package com.quavimex.cleverguide.ui.other.subguide

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.GuideLoader
import com.yandex.metrica.YandexMetrica
import app.download.DownloadBackgroundServiceContext
import app.ui.guide.GuideData
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.compose.foundation.ScrollState as P0
import app.service.AnalyticsService
import app.service.FileStorageManager
import app.service.NavigationEvents
import app.service.SettingsViewModel2

internal class SubGuideViewModel(
    savedStateHandle: SavedStateHandle,
    guideRepository: GuideLoader,
    private val fileStorageManager: FileStorageManager,
    private val appContext: SettingsViewModel2,
    private val navigator: NavigationEvents,
    val downloadBackgroundServiceContext: DownloadBackgroundServiceContext,
    private val analyticsService: AnalyticsService,
) : ViewModel() {


    val guide : GuideData

    /**
     * A missing "guideId" key falls back to 0, which then has to match a real guide id.
     */
    private val guideId: Int = savedStateHandle["guideId"] ?: 0
    /**
     * This throws if the archive has no guide list or no guide with this id; first does not return
     * null.
     */
    private val guideMetadata by lazy { guideRepository.requireGuide().guides!!.first { it.id == guideId } }
    private val imagePaths by lazy {
        // Each image reference becomes a file path through the storage manager, in the same order
        // as in the metadata.
        guideMetadata.images.map { fileStorageManager.getImagePath(it) }
    }

    /**
     * Scroll position for the screen, starting at the top (0).
     */
    val stateHolder = P0(0)

    private val pendingGuide: GuideData

    init {
        // The description uses shortDescription unless it is null or empty. Otherwise it reads the
        // guide's page file by id, so a guide with no text still gets content.
        pendingGuide = GuideData(
            guideMetadata.name,
            imagePaths,
            guideMetadata.audioFileId,
            guideMetadata.shortDescription.takeIf { !it.isNullOrEmpty() } ?: fileStorageManager.readPageFile(guideMetadata.id),
            guideId,
            appContext.isGuideDownloaded(guideId)
        )
        // guide and pendingGuide are the same object, so markDownloaded is visible through guide.
        guide = pendingGuide

        // Mark the guide once its resources have been downloaded, then stop listening
        if (!appContext.isGuideDownloaded(guide.guideId)) {
            // Runs in viewModelScope, so if no matching event ever comes, collection stops when
            // the ViewModel is cleared.
            viewModelScope.launch {
                downloadBackgroundServiceContext.resourceDownloadedEvents().collect {downloadPosition ->
                    if (guide.guideId == downloadPosition) {
                        pendingGuide.markDownloaded()
                        // Cancels this launched coroutine's own scope, which ends the collect
                        // after the first matching id.
                        cancel()
                    }
                }
            }
        }
        YandexMetrica.reportEvent("Sub Guide opened")
    }

    fun close() {
        navigator.navigateToStart()
    }
}
