/*
 * Runs guide downloads as a foreground service, one start intent at a time. onStartCommand reads
 * the url, name and downloadMap extras. For the download action it launches a coroutine that calls
 * downloadGuide, then checks whether the id is a route or a main guide and queues follow-up ids in
 * the shared DownloadBackgroundServiceContext. It then clears that state, removes the notification
 * and stops the service. Any other action cancels the job and shuts the service down after a short
 * delay. The guide id comes from the URL's last segment, so ".../42.zip" gives 42.
 */
package com.quavimex.cleverguide.android.services

import android.content.Intent
import android.util.Log
import androidx.lifecycle.coroutineScope
import app.archive.GuideLoader
import app.download.DownloadBackgroundServiceContext
import app.factory.NotificationFactory
import notification.AppNotificationManager
import app.service.AnalyticsService
import app.service.DeviceStatusManager
import app.service.LocalizedStrings
import app.service.RemoteDataManager
import app.service.StatusMessageProvider
import app.state.ChannelState
import com.quavimex.cleverguide.android.R
import app.download.model.PlaybackCommand
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import javax.inject.Inject

class BackgroundDownloadService : DownloadServiceBase() {

    /**
     * All injected fields are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var remoteDataManager: RemoteDataManager
    @Inject lateinit var notificationManager: AppNotificationManager
    @Inject lateinit var resourcesProvider: LocalizedStrings
    @Inject lateinit var guideRepository: GuideLoader
    @Inject lateinit var downloadStatusService: StatusMessageProvider
    @Inject lateinit var downloadBackgroundServiceContext: DownloadBackgroundServiceContext
    @Inject lateinit var analyticsService: AnalyticsService
    @Inject lateinit var deviceService: DeviceStatusManager

    companion object {
        val noFlags = 0

        @JvmStatic
        suspend fun downloadGuide(service: BackgroundDownloadService, title: String, url: String, downloadMap: Boolean?, scope: CoroutineScope) {
            // The id is the last path segment before its first dot, so "a/b/17.zip" gives 17. A
            // non-numeric segment throws NumberFormatException.
            val guideId = url.split("/").last().substringBefore('.').toInt()
            // The id is searched among the loaded guide's sub-guides first. If it matches a route
            // instead, the whole loaded guide becomes the parent.
            var parentGuide = service.guideRepository.getGuideOrNull()?.guides?.firstOrNull { guide -> guide.id == guideId }

            if (parentGuide == null) {
                val externalGuide = service.guideRepository.getGuideOrNull()?.routes?.firstOrNull { guide -> guide.id == guideId }
                if (externalGuide != null) {
                    parentGuide = service.guideRepository.getGuideOrNull()
                }
            }

            // A null downloadMap passes true as the fourth argument and false as the fifth. The
            // last argument tells whether a guide is already loaded.
            service.remoteDataManager.downloadFile(
                    url,
                    DownloadProgressListener(scope, service, guideId, title, downloadMap ?: false),
                    scope,
                    downloadMap == null,
                    downloadMap ?: false,
                    parentGuide?.alternativeId,
                    service.guideRepository.getGuideOrNull() != null)

            // Waits one second after downloadFile returns, before the caller moves on to queue
            // follow-ups.
            delay(1000)
        }

        /** Whether the service's notification channel is created yet. */
        fun getNotificationChannelCreated(service: BackgroundDownloadService): ChannelState =
            service.notificationChannelCreated
    }

    /**
     * Only assigned when a download starts and never cleared, so a second download action on the
     * same instance reaches the throw below.
     */
    private var downloadJob: Job? = null

    private val notificationChannelCreated = ChannelState()

    /**
     * Holds the last non-empty url. The foreground notification id is parsed from it.
     */
    private var downloadUrl: String = ""

    /** The shared download state the service updates. */
    fun getDownloadContext(): DownloadBackgroundServiceContext = downloadBackgroundServiceContext

    override fun onDestroy() {
        YandexMetrica.reportEvent("Download job destroy")
        super.onDestroy()
    }

    /**
     * Reports the device's lowMemory flag together with the event.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        YandexMetrica.reportEvent("onLowMemoryDownloadService", mapOf("lowMemory" to deviceService.getMemoryInfo().lowMemory))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Android restarts a sticky service with a null intent. That case is logged and the
        // service stays sticky.
        if (intent == null) {
            Log.e(BackgroundDownloadService::class.java.simpleName, "Intent is null")
            return START_STICKY
        }

        val url = intent.getStringExtra("url")
        val name = intent.getStringExtra("name")
        // An absent or empty extra gives null. "true", in any case, gives true, and any other text
        // gives false.
        val downloadMap = intent.getStringExtra("downloadMap")?.let { str -> if (str?.isNotEmpty() == true) str.toBoolean() else null }

        if (!url.isNullOrEmpty()) {
            downloadUrl = url
        }

        // A download action without a url ends without asking for a restart.
        if (url.isNullOrEmpty() && intent.action == "com.quavimex.cleverguide.test.action.Download") {
            return START_NOT_STICKY
        }

        if (intent.action == "com.quavimex.cleverguide.test.action.Download") {
            if (downloadJob != null) {
                throw Exception("We are trying to create download job twice")
            }

            // The 50 ms delay lets startForeground below run before the download begins.
            downloadJob = lifecycle.coroutineScope.launch {
                delay(50)

                var success = true
                var error: Exception? = null

                try {
                    downloadGuide(this@BackgroundDownloadService, name!!, url!!, downloadMap, this)
                } catch (exc: Exception) {
                    success = false
                    error = exc
                }

                // Follow-up work runs only when downloadGuide finished without throwing.
                if (error == null)
                    try {
                        val guideId = url!!.split("/").last().substringBefore('.').toInt()
                        val externalGuide = guideRepository.requireGuide().routes.find { guide -> guide.id == guideId }
                        if (externalGuide == null) {
                            // A main guide is either one of the loaded guide's sub-guides or the
                            // loaded guide itself.
                            val isMainGuide = guideRepository.requireGuide().guides?.any { guide -> guide.id == guideId } == true || guideRepository.requireGuide().id == guideId
                            if (isMainGuide) {
                                // Routes whose alternativeId equals this guide's id are queued.
                                // The guide's own id is then passed to stopDownload.
                                var routes = guideRepository.requireGuide().routes.filter { guide -> guide.alternativeId == guideId }
                                // The main guide falls back to the routes that belong to no other guide
                                if (guideRepository.requireGuide().id == guideId && routes.isEmpty()) {
                                    routes = guideRepository.requireGuide().routes.filter { guide -> guide.alternativeId == null }
                                }
                                val routeIds = routes.map { route -> route.id.toString() }
                                downloadBackgroundServiceContext.startDownload(routeIds)

                                downloadBackgroundServiceContext.stopDownload(listOf(guideId.toString()))

                                notificationManager.update(resourcesProvider.getLocalizedString(R.string.after_download), name)
                            }
                        } else {
                            // The id is a route, so only that id is queued.
                            downloadBackgroundServiceContext.startDownload(listOf(guideId.toString()))

                            notificationManager.update(resourcesProvider.getLocalizedString(2131820958), name)
                        }

                        YandexMetrica.reportEvent("BackgroundDownloadService all data ready")
                    } catch (e: Exception) {
                        error = e
                    }

                // An error from either stage is reported once and marks the run as failed.
                if (error != null) {
                    success = false
                    downloadBackgroundServiceContext.reportError(error)
                }

                // cancelDownload is only called after a successful run.
                if (success) {
                    downloadBackgroundServiceContext.cancelDownload()
                }
                // The state keeps only its latest value: its collectors see the end before it is cleared.
                yield()

                // The download state is cleared on success and failure alike, just before the
                // service stops.
                downloadBackgroundServiceContext.stopDownloads(null)

                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }

            // The notification starts at 0 percent and offers only the abort command. Its id
            // matches the one passed to startForeground.
            val notification = NotificationFactory.createDownloadNotification(
                    Integer.parseInt(downloadUrl.split("/").last().substringBefore('.')),
                    (100 * 0.0f).toInt(),
                    this,
                    resourcesProvider,
                    notificationChannelCreated,
                    name!!,
                    downloadStatusService.getStatusText(app.download.model.LoadEvent.Data),
                    listOf(PlaybackCommand.ABORT_DOWNLOADING))

            startForeground(Integer.parseInt(downloadUrl.split("/").last().substringBefore('.')), notification)

            return START_STICKY
        } else {
            // Any intent with a different action lands here, such as the abort command from the
            // notification.
            YandexMetrica.reportEvent("Job cancelled from notification")
            downloadJob?.cancel()
            // Waits 500 ms after cancelling the job, then clears the download state and stops the
            // service.
            lifecycle.coroutineScope.launch {
                delay(500)
                downloadBackgroundServiceContext.stopDownloads(null)
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }

            return START_NOT_STICKY
        }
    }
}
