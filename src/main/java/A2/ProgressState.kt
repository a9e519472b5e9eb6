package A2

import androidx.compose.runtime.mutableStateOf

/**
 * What the guide download button shows: the download's progress (0..1), the status text (download
 * or update), whether a download runs, and whether the notification permission must be asked
 * first. Compose state, so the button follows each change.
 */
class ProgressState {
    private val progressValue = mutableStateOf(0f)
    private val statusTextValue = mutableStateOf("")
    private val loading = mutableStateOf(false)
    private val permissionRequired = mutableStateOf(false)

    val progress: Float get() = progressValue.value

    val statusText: String get() = statusTextValue.value

    /** The notification-permission dialog shows while this is true. */
    val showPermissionDialog: Boolean get() = permissionRequired.value

    fun isLoading(): Boolean = loading.value

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun setProgress(value: Float) {
        progressValue.value = value
    }

    fun setStatusText(value: String) {
        statusTextValue.value = value
    }

    fun setPermissionRequired(value: Boolean) {
        permissionRequired.value = value
    }
}
