/*
 * Exercises the guide download button's view model end to end under Robolectric. The setup uses a
 * real core graph, sets the notification permission and a Wi-Fi network through shadows, and puts
 * a dynamic proxy in place of the background manager. The proxy hands the test's unlimited channel
 * to the view model, so each test drives the download by sending DownloadState values. After each
 * step, idleUntil spins the main looper until the button's state catches up. The tests cover a
 * finished download, the permission request that must come first, and a failure popup that resets
 * the button once it is answered.
 */
package com.quavimex.common.compose.components.downloadbutton

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.archive.CoreGraph
import app.download.BackgroundManager
import app.download.DownloadBackgroundServiceContextImpl
import app.download.model.DownloadState
import app.service.AnalyticsService
import app.service.ConnectivityService
import app.service.DeviceStatusManager
import app.service.MiuiSettingsNavigator
import app.service.PopupService
import app.service.VoiceRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.ShadowYandexMetrica
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowYandexMetrica::class], instrumentedPackages = ["com.yandex.metrica.YandexMetrica"])
class DownloadGuideButtonTest {
    /**
     * These three are set by viewModel(), so a test must call it before touching them.
     */
    private lateinit var graph: CoreGraph
    private lateinit var popupService: PopupService
    private lateinit var downloads: DownloadBackgroundServiceContextImpl

    /** The download's states, as BackgroundManagerImpl hands them on from the download service. */
    private val states = Channel<DownloadState>(Channel.UNLIMITED)

    /** As app/di/ViewModelFactory.java's case 2 builds it, from the app's singletons. */
    private fun viewModel(notificationsAllowed: Boolean = true): DownloadGuideButtonViewModel {
        // The language is saved as en before the view model exists, so status texts such as
        // Download come out in English.
        graph = runBlocking { CoreGraph().start().apply { preferenceRepository.saveCurrentLang("en") } }
        graph.startActivity()
        // With notificationsAllowed false the permission stays ungranted, which sends
        // checkPermissionAndLoad down the dialog path.
        if (notificationsAllowed) shadowOf(graph.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Marks the active network as Wi-Fi for the connectivity service the view model receives.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val connectivityManager = graph.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, wifi)
        val analytics = AnalyticsService(graph.guideLoader, graph.appContext)
        popupService = PopupService(graph.localizedStrings, graph.appContext, analytics)
        // Kept in a field because the first test records the guide as downloaded through this same
        // object.
        downloads = DownloadBackgroundServiceContextImpl(graph.preferenceRepository, graph.guideLoader)
        // The service side of the download (BackgroundManagerImpl and BackgroundDownloadService).
        val backgroundManager = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(BackgroundManager::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "isDownloadActive", "isGuideDownloaded" -> false
                "getFilePath", "getGuideFileName" -> "4020.en.v2.zip"
                "startDownload", "getDownloadFileProducer" -> states
                else -> throw UnsupportedOperationException(method.name)
            }
        } as BackgroundManager
        // The proxy above answers only its listed method names. Any other BackgroundManager call
        // throws UnsupportedOperationException naming the method, so a test fails loudly if the
        // view model starts using one. startDownload and getDownloadFileProducer both return the
        // same channel, so whichever one the view model collects sees the test's states.
        return DownloadGuideButtonViewModel(
            graph.localizedStrings,
            graph.createFileStorageManager(),
            backgroundManager,
            graph.appContext,
            VoiceRepository(graph.preferenceRepository),
            downloads,
            graph.guideLoader,
            ConnectivityService(graph.context, popupService),
            popupService,
            analytics,
            DeviceStatusManager(graph.context, graph.appContext, MiuiSettingsNavigator(graph.appContext)),
        )
    }

    /**
     * Polls the condition, running queued main-looper work between tries and sleeping 10 ms so
     * background coroutines can progress. It fails with "timed out" after 5000 ms of wall time.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theButtonFollowsTheDownloadToTheEnd() {
        val viewModel = viewModel()
        // Guide 4020, matching the file name the proxy returns.
        viewModel.loadGuide(4020, false)
        // Before any download the status reads Download.
        assertEquals("Download", viewModel._state.statusText)

        viewModel.checkPermissionAndLoad()
        // With the permission granted, loading starts without a dialog.
        idleUntil { viewModel._state.isLoading() }
        // trySend on an unlimited channel succeeds even with no collector waiting.
        states.trySend(DownloadState.Progress(0.5f))
        idleUntil { viewModel._state.progress == 0.5f }

        // The service unpacks the guide and records it as downloaded, then reports the end.
        val folder = File(graph.context.filesDir, "4020.${graph.appContext.getAppVersion()}").apply { mkdirs() }
        // The folder name is the guide id joined with the app version, and model.json is copied
        // from the test resources. Both are written before Done, so work that follows the end of
        // the download finds them.
        File(folder, "model.json").writeText(javaClass.getResource("/guide/model.json")!!.readText())
        runBlocking { downloads.addDownloadedGuides(listOf("4020")) }
        // Closing the channel right after Done ends the stream, so the collector finishes.
        states.trySend(DownloadState.Done)
        states.close()
        idleUntil { !viewModel._state.isLoading() }
        // Done keeps the last reported progress of 0.5 rather than resetting it.
        assertEquals(0.5f, viewModel._state.progress)
        // The guide's default categories are chosen for the map, and the app starts with it next.
        assertEquals(listOf(1), graph.appContext.idList)
        assertTrue(runBlocking { graph.preferenceRepository.getFirstRouteRunFlow().first() })
    }

    @Test
    fun withoutTheNotificationPermissionTheButtonAsksForItBeforeDownloading() {
        val viewModel = viewModel(notificationsAllowed = false)
        viewModel.loadGuide(4020, false)

        viewModel.checkPermissionAndLoad()
        // Without the permission, checkPermissionAndLoad only raises the dialog flag and does not
        // start loading.
        assertTrue(viewModel._state.showPermissionDialog)
        assertFalse(viewModel._state.isLoading())
        // The user answers the system's request: the download starts.
        viewModel.onPermissionGranted()
        // onPermissionGranted both clears the flag and starts the download.
        idleUntil { viewModel._state.isLoading() }
        assertFalse(viewModel._state.showPermissionDialog)
    }

    @Test
    fun aFailedDownloadAsksTheUserAndResetsTheButton() {
        val viewModel = viewModel()
        viewModel.loadGuide(4020, false)
        // Subscribed undispatched before the download starts, so the first popup is caught even if
        // it is emitted at once.
        val popup = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { popupService.popups.first() }

        viewModel.checkPermissionAndLoad()
        idleUntil { viewModel._state.isLoading() }
        states.trySend(DownloadState.Failed(IllegalStateException("HTTP 500")))
        idleUntil { popup.isCompleted }
        // While the popup is pending, progress has dropped to 0 and the button still reports
        // loading.
        assertEquals("Download failed", popup.getCompleted().title)
        assertEquals(0f, viewModel._state.progress)
        assertTrue(viewModel._state.isLoading())

        // Resuming the popup's continuation with PopupResult(true, -1) delivers the user's answer,
        // after which loading ends.
        popup.getCompleted().continuation.resumeWith(Result.success(app.model2.PopupResult(true, -1)))
        idleUntil { !viewModel._state.isLoading() }
        assertFalse(viewModel._state.showPermissionDialog)
    }
}
