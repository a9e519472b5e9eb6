package app.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.runtime.mutableStateOf

/** One onboarding page: its picture, title and text. */
data class LoadingItem(@DrawableRes val imageRes: Int, val title: String, val description: String)

/**
 * Where the main guide's download stands, for the onboarding pages: isLoading while a download
 * runs (Compose state, set as the download service's state comes and goes); the download is
 * offered (isDownloadEnabled) unless it had already finished when the pages opened.
 */
class DownloadStatus(isDownloading: Boolean, private val isDownloaded: Boolean) {
    private val hasState = mutableStateOf(isDownloading)

    val isLoading: Boolean get() = hasState.value

    val isDownloadEnabled: Boolean get() = !isDownloaded

    fun setHasState(value: Boolean) {
        hasState.value = value
    }
}
