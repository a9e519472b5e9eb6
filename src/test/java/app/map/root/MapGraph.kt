/*
 * Builds the services the home map view model takes on a started CoreGraph, and adds main-looper
 * helpers for Robolectric. start() must come first. It starts the core and its Activity, unpacks
 * the sample archive on the Main dispatcher while pumping the main looper, and saves the default
 * category ids; only after that is the graph constructed. View models live in a private
 * ViewModelStore until clear(). RecordingBackgroundManager logs audio and tour calls as strings
 * and hands back empty flows or a closed channel.
 */
package app.map.root

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.archive.ArchiveService
import app.archive.CoreGraph
import app.download.AudioBackgroundServiceContextImpl
import app.download.BackgroundManager
import app.download.model.DownloadState
import app.service.AnalyticsService
import app.service.AudioPlayResult
import app.service.GateController
import app.service.GoogleMapsService
import app.service.GpsGeofenceDelegate
import app.service.LocationProvider
import app.service.LocationService
import app.service.LocationTracker
import app.service.MapsService
import app.service.NavigationEvents
import app.service.NullableIntHolder
import app.service.PopupService
import app.service.RoutePlaceIndexer
import app.service.RouteSelector
import app.service.TwoGisMapsLauncher
import app.service.YandexMapsService
import com.quavimex.cleverguide.ui.home.map.MapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The services the map view models take, built as app/di/AppComponent.kt builds them on the core
 * graph, with the sample guide downloaded (its archive unpacked and the default categories chosen,
 * as the guide download leaves them) and an Activity started.
 */
class MapGraph private constructor(val core: CoreGraph) {
    val context = core.context
    val appContext = core.appContext
    val analytics = AnalyticsService(core.guideLoader, appContext)
    val navigator = NavigationEvents()
    val audio = AudioBackgroundServiceContextImpl()
    val background = RecordingBackgroundManager()
    val showOnMap = NullableIntHolder()
    /**
     * SupervisorJob: a failing child does not cancel the tracker's other coroutines in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val tracker = LocationTracker(context, scope)
    /**
     * The gate and the location service each get their own LocationProvider, both wrapping the one
     * tracker.
     */
    val gate = GateController(LocationProvider(tracker))
    private val popups = PopupService(core.localizedStrings, appContext, analytics)
    private val location = LocationService(
        context,
        GpsGeofenceDelegate(audio, core.guideLoader, background, analytics),
        LocationProvider(tracker),
    )
    val mapsService = MapsService(
        appContext,
        core.localizedStrings,
        popups,
        GoogleMapsService(context, location, popups, core.localizedStrings),
        YandexMapsService(context, location, popups, core.localizedStrings),
        TwoGisMapsLauncher(context, location, popups, core.localizedStrings),
        analytics,
    )

    /** Holds the view models made here, as the screen's back-stack entry does; [clear] clears them. */
    private val viewModels = ViewModelStore()

    /**
     * Runs onCleared on every stored view model and empties the store; HomeMapTest's tearDown
     * calls it for each graph it started.
     */
    fun clear() = viewModels.clear()

    /** The home map's view model, with the arguments of ViewModelFactory's case 9. */
    fun homeMap(savedStateHandle: SavedStateHandle = SavedStateHandle()): MapViewModel =
        ViewModelProvider(viewModels, viewModelFactory { initializer { createHomeMap(savedStateHandle) } })[MapViewModel::class.java]

    /**
     * Each call builds a fresh file storage manager, indexer and selector. It shares navigator,
     * gate, showOnMap, background and audio with the graph, so a test can set showOnMap and read
     * navigation targets.
     */
    private fun createHomeMap(savedStateHandle: SavedStateHandle) = MapViewModel(
        savedStateHandle,
        core.guideLoader,
        core.preferenceRepository,
        analytics,
        appContext,
        core.createFileStorageManager(),
        mapsService,
        navigator,
        gate,
        RoutePlaceIndexer(core.guideLoader, appContext),
        RouteSelector(core.guideLoader, appContext),
        showOnMap,
        background,
        audio,
    )

    /** The navigation targets sent from now on. */
    fun navigationTargets(): List<String> {
        // Filled from the collector below and returned still live, so the caller sees later routes
        // appear in it.
        val targets = ArrayList<String>()
        // Unconfined plus UNDISPATCHED runs the collector on the calling thread up to its first
        // suspension, so it is subscribed before this returns. Routes sent earlier are not seen.
        CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
            navigator.routes().collect { targets.add(it) }
        }
        return targets
    }

    companion object {
        fun start(): MapGraph {
            // runBlocking waits for the core to finish starting before the Activity is started on
            // it.
            val core = runBlocking { CoreGraph().start() }
            core.startActivity()
            // The name follows the same id.en.v2.zip pattern that
            // RecordingBackgroundManager.getGuideFileName returns, here for guide 4020.
            val archive = CoreGraph.writeSampleArchive(File(core.context.filesDir, "4020.en.v2.zip"))
            // The target folder is created before extraction writes into it.
            val folder = "${core.context.filesDir}/4020.${core.appContext.directorySuffix()}".also { File(it).mkdir() }
            // ArchiveService reports its progress on the main thread (which runs the test), pausing
            // 10 ms at each step.
            val unpacking = CoroutineScope(Dispatchers.Main).async {
                ArchiveService(core.storageService).extractArchive(archive, null, folder, false) {}
            }
            // Gives the unpacking up to 10 s. Each pass advances the main looper's clock by 10 ms
            // so the pauses between steps elapse, then sleeps 1 ms. check throws
            // IllegalStateException with "Timed out unpacking" once the deadline passes.
            val end = System.currentTimeMillis() + 10000
            while (!unpacking.isCompleted) {
                check(System.currentTimeMillis() < end) { "Timed out unpacking" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(1)
            }
            // Rethrows the extraction's exception, if it failed, before the guide is read.
            unpacking.getCompleted()
            // The sample guide must have categories; !! throws otherwise.
            val categories = core.guideLoader.requireGuide().categories!!
            // Saves only the categories marked isDefaultGroup. For example, category 1 alone
            // leaves out a place in category 2 until the test adds that category.
            runBlocking { core.appContext.setCategoryIds(categories.filter { it.isDefaultGroup }.map { it.id }) }
            return MapGraph(core)
        }

        /** Runs what is queued on the main looper (style loads, view model coroutines). */
        fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

        /** Idles the main looper until [condition] holds (flows from the DataStore come from its thread). */
        fun waitUntil(condition: () -> Boolean) {
            // Waits 5 s at most. The condition is tested after each idle, so one that already
            // holds returns after a single idle, with no sleep.
            val end = System.currentTimeMillis() + 5000
            while (true) {
                idleMain()
                if (condition()) return
                check(System.currentTimeMillis() < end) { "Timed out waiting" }
                Thread.sleep(5)
            }
        }
    }
}

/** The background service's driver (the service itself is the audio track's): records the calls. */
class RecordingBackgroundManager : BackgroundManager {
    /**
     * One string per recorded call, in call order, e.g. "play 7" or "stopPlayback true".
     */
    val calls = ArrayList<String>()

    /**
     * The call is logged when the flow is returned, whether or not anyone collects it.
     */
    override suspend fun playAudio(audioFileId: Int): Flow<AudioPlayResult> = emptyFlow<AudioPlayResult>().also { calls.add("play $audioFileId") }
    override suspend fun startAudio(audioFileId: Int): Flow<AudioPlayResult> = emptyFlow<AudioPlayResult>().also { calls.add("start $audioFileId") }
    override suspend fun forcePlay(audioFileId: Int) { calls.add("forcePlay $audioFileId") }
    /**
     * seekTo and release are not logged.
     */
    override suspend fun seekTo(audioFileId: Int, seekValue: Float): Flow<AudioPlayResult> = emptyFlow()
    override fun pause() { calls.add("pause") }
    override suspend fun skip() { calls.add("skip") }
    override suspend fun stop() { calls.add("stop") }
    override suspend fun stopPlayback(keepRunning: Boolean) { calls.add("stopPlayback $keepRunning") }
    override suspend fun startTour(guideId: Int) { calls.add("startTour $guideId") }
    override suspend fun stopTour() { calls.add("stopTour") }
    override fun release() {}
    override fun getGuideFileName(guideId: Int): String = "$guideId.en.v2.zip"
    /**
     * Reports no guide as downloaded, and getDownloadFileProducer's channel is closed at once, so
     * a receiver ends with no DownloadState.
     */
    override fun isGuideDownloaded(guideId: Int): Boolean = false
    override fun getDownloadFileProducer(
        guideId: Int,
        langCode: String,
        downloadMap: Boolean?,
        name: String?,
        scope: CoroutineScope,
    ): ReceiveChannel<DownloadState> = Channel<DownloadState>().also { it.close() }
}
