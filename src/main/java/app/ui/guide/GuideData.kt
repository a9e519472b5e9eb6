package app.ui.guide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class GuideData(
    override val name: String,
    private val paths: List<String>,
    initialAudioFileId: Int?,
    override val description: String?,
    override val guideId: Int,
    initialDownloaded: Boolean
) : GuideDataSource {

    override val imagePaths: List<String> get() = paths

    /**
     * Held in Compose state so composables reading audioFileId or isDownloaded recompose when it changes.
     */
    private val audioFileIdState: MutableState<Int?> = mutableStateOf(initialAudioFileId)
    override val audioFileId: Int? get() = audioFileIdState.value

    private val downloadedState: MutableState<Boolean> = mutableStateOf(initialDownloaded)
    override val isDownloaded: Boolean get() = downloadedState.value

    /**
     * Only ever sets true; nothing in this class clears downloaded again.
     */
    fun markDownloaded() {
        downloadedState.value = true
    }
}
