/*
 * Service state for one download: its URL, load status, exception if any, progress and downloadMap
 * flag.
 */
package app.service2

import app.download.model.LoadEvent

data class DownloadBackgroundServiceState(
    val url: String,
    val status: LoadEvent,
    val exception: Exception?,
    val progress: Float,
    val downloadMap: Boolean,
) : AudioServiceState
