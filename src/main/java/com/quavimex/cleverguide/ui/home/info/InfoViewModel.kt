/*
 * Builds the guide info screen content once, at creation: image paths resolved through file
 * storage, the audio file id and the short description, plus a scroll state for the screen.
 */
package com.quavimex.cleverguide.ui.home.info

import androidx.lifecycle.ViewModel
import app.archive.GuideLoader
import app.info.GuideInfo
import app.service.FileStorageManager
import androidx.compose.foundation.ScrollState

class InfoViewModel(
    guideRepository: GuideLoader,
    fileStorageManager: FileStorageManager
) : ViewModel() {

    val pendingEvent = ScrollState(0)
    /**
     * A missing short description becomes empty text.
     */
    val info =
        guideRepository.requireGuide().let { guide ->
            GuideInfo(
                photoPaths = guideRepository.requireGuide().images
                    .map { fileStorageManager.getImagePath(it) },
                audioPath = guide.audioFileId,
                text = guide.shortDescription ?: ""
            )
        }
}
