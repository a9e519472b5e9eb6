/*
 * Progress callback for a background download. On each call it checks that its scope is still
 * active, then updates the download notification with a percentage, the status text and an abort
 * command. It also commits progress, status and the map flag into the download context's current
 * state. The notification id is held in an IntRef; the secondary constructor wraps a plain id.
 */
package com.quavimex.cleverguide.android.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.download.model.LoadEvent
import app.download.model.PlaybackCommand
import notification.updateNotification
import kotlin.jvm.internal.Ref

internal class DownloadProgressListener(
    private val scope: CoroutineScope,
    private val service: BackgroundDownloadService,
    private val downloadId: Ref.IntRef,
    private val guideName: String,
    private val downloadMap: Boolean
) : (Float, LoadEvent) -> Unit {

    /** For the download of [downloadId] (a guide's or a route's id). */
    constructor(
        scope: CoroutineScope,
        service: BackgroundDownloadService,
        downloadId: Int,
        guideName: String,
        downloadMap: Boolean
    ) : this(scope, service, Ref.IntRef().apply { element = downloadId }, guideName, downloadMap)

    override fun invoke(progress: Float, status: LoadEvent) {
        // Throws if the scope was cancelled, so a cancelled download stops updating the
        // notification and state.
        scope.coroutineContext.ensureActive()

        try {
            val statusText = service.downloadStatusService.getStatusText(status)
            val commands = listOf(PlaybackCommand.ABORT_DOWNLOADING)
            // Progress is a fraction; 0.375 becomes 37 percent after truncation.
            updateNotification(
                downloadId.element,
                (progress * 100).toInt(),
                service,
                service.resourcesProvider,
                BackgroundDownloadService.getNotificationChannelCreated(service),
                statusText,
                guideName,
                commands
            )

            // With no current state, addedGuide is null and null is committed.
            val addedGuide =
                service.getDownloadContext().state.value
                    ?.copy(
                        downloadMap = downloadMap,
                        status = status,
                        progress = progress
                    )
            service.getDownloadContext().updateState(addedGuide)
        } catch (exception: Exception) {
            throw exception
        }
    }
}
