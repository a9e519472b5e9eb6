package com.quavimex.cleverguide.ui.loading

import app.download.DownloadBackgroundServiceContext
import app.download.model.LoadEvent

/** Whether a guide download runs (isDownloading()), as LoadingViewModel reads it. */
internal val DownloadBackgroundServiceContext.isDownloading: Boolean get() = isDownloading()

/** Whether the download has finished (its state reports Finish). */
internal val DownloadBackgroundServiceContext.isDownloaded: Boolean get() = state.value?.status == LoadEvent.Finish
