package com.quavimex.cleverguide.android.services

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.archive.ArchiveService
import app.archive.CoreGraph
import app.di.AppComponent
import app.download.model.PlaybackState
import app.service.AudioPlayResult
import app.service.SimpleAudioPlayer
import app.service.StorageService
import app.service2.AudioBackgroundServiceState
import com.quavimex.cleverguide.CleverGuideApp
import com.quavimex.common.compose.components.audioplayer.AudioPlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import testing.ShadowFusedLocation
import testing.ShadowYandexMetrica
import java.io.File
import java.time.Duration

/**
 * Audio and the guided tour on the app's own graph (CleverGuideApp's AppComponent) with the sample guide
 * downloaded. Android's part is played here: each intent the app starts BackgroundService with is
 * handed to the running instance (created on the first, destroyed once it stops itself), as are the
 * intents of the notification's buttons. The MediaPlayer is Robolectric's (each file lasts 60 s).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowYandexMetrica::class, ShadowFusedLocation::class])
class AudioAndTourTest {
    private val app = ApplicationProvider.getApplicationContext<CleverGuideApp>()
    private val component = app.generatedComponent() as AppComponent
    private val audioContext = AppComponent.getAudioServiceContext(component).get()
    private val backgroundManager = AppComponent.getBackgroundManager(component).get()
    private val appContext = AppComponent.getDataStoreProvider(component).get()
    private var service: ServiceController<BackgroundService>? = null
    private var startId = 0

    init {
        ShadowYandexMetrica.events.clear()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val archive = CoreGraph.writeSampleArchive(File(app.filesDir, "4020.en.v2.zip"))
        val folder = File(app.filesDir, "4020.${appContext.directorySuffix()}").apply { mkdir() }
        // ArchiveService reports progress on the main dispatcher, which is this (blocked) thread.
        Dispatchers.setMain(Dispatchers.Unconfined)
        runBlocking { ArchiveService(StorageService()).extractArchive(archive, null, folder.path, false) {} }
        Dispatchers.resetMain()
        // MainActivity hands itself to the app-wide holder and reports the app in the foreground.
        appContext.activity().value = Robolectric.buildActivity(Activity::class.java).setup().get()
        appContext.foreground.value = true
    }

    @After
    fun tearDown() {
        runBlocking { backgroundManager.stopTour() }
        deliverStartedServices()
        service?.destroy()
    }

    @Test
    fun aPlacesAudioPlaysInTheForegroundServiceAndIsControlledFromTheInlinePlayerAndTheNotification() {
        val player = AudioPlayerViewModel(
            audioContext, backgroundManager, AppComponent.createFileStorageManager(component),
            AppComponent.getAnalyticsService(component).get(), AppComponent.getGuideLoader(component).get()
        )
        // The inline player on the Old Church's page shows its state.
        val shown = CoroutineScope(Dispatchers.Main).launch { player.state.collect {} }
        player.selectAudio(201)

        run { player.play(201) }
        waitFor("progress") { audioState()?.audioPlayResult is AudioPlayResult.InProgress }
        assertTrue(player.state.value.isPlaying)
        var notification = shadowOf(service!!.get()).lastForegroundNotification
        assertEquals(19904020, shadowOf(service!!.get()).lastForegroundNotificationId)
        assertEquals("Old Church", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(listOf(BackgroundManagerImpl.PAUSE_SERVICE, BackgroundManagerImpl.STOP_SERVICE), actions(notification))

        // Pause from the notification, resume from the inline player.
        press(notification, BackgroundManagerImpl.PAUSE_SERVICE)
        waitFor("pause") { audioState()?.audioPlayResult is AudioPlayResult.Paused && !player.state.value.isPlaying }
        assertEquals(PlaybackState.PAUSED, audioState()!!.audioState)
        notification = shadowOf(service!!.get()).lastForegroundNotification
        assertEquals(listOf(BackgroundManagerImpl.PLAY_SERVICE, BackgroundManagerImpl.STOP_SERVICE), actions(notification))
        run { player.play(201) }
        waitFor("resume") { audioState()?.audioPlayResult is AudioPlayResult.InProgress && player.state.value.isPlaying }

        // Seek to the middle from the inline player: the position shows and the file plays on from there.
        player.positionChanged(201, 0.5f)
        waitFor("seek") { (audioState()?.audioPlayResult as? AudioPlayResult.InProgress)?.progress ?: 0f >= 0.5f }
        assertTrue(player.state.value.positionFraction >= 0.5f)

        // Pause from the inline player, resume from the notification.
        run { player.play(201) }
        waitFor("pause") { audioState()?.audioState == PlaybackState.PAUSED }
        press(shadowOf(service!!.get()).lastForegroundNotification, BackgroundManagerImpl.PLAY_SERVICE)
        waitFor("resume") { audioState()?.audioPlayResult is AudioPlayResult.InProgress && player.state.value.isPlaying }

        // Stop from the notification: the service leaves the foreground and stops, the player shows it.
        press(shadowOf(service!!.get()).lastForegroundNotification, BackgroundManagerImpl.STOP_SERVICE)
        waitFor("stop") { service == null && !player.state.value.isPlaying }
        assertNull(audioContext.state.value)
        shown.cancel()
    }

    @Test
    fun theTourPlaysEachZonesAudioOnceOnEnteringItAndStoppingItStopsTheService() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The route's Start (route InfoViewModel.startRoute): "Historic centre", places 101, 102, 104.
        run { backgroundManager.startTour(11) }
        val tour = service!!.get()
        assertTrue(shadowOf(tour).lastForegroundNotification.extras.getString(Notification.EXTRA_TEXT)!!.endsWith("Historic centre"))

        // Two readings in the Old Church's zone (audio 201) enter it.
        walkTo(59.8511, 29.9011)
        waitFor("201") { audioState()?.playingAudioFileId == 201 && audioState()?.audioPlayResult is AudioPlayResult.InProgress }
        assertEquals("Old Church", shadowOf(tour).lastForegroundNotification.extras.getString(Notification.EXTRA_TEXT))
        // Leaving stops it; entering again does not play it again.
        walkTo(59.8505, 29.8990)
        waitFor("stop") { audioState()?.audioState == PlaybackState.NONE }
        walkTo(59.8511, 29.9011)
        waitFor("the second PLAY") { ShadowYandexMetrica.events.count { it == "Tour Background Service: Action called: ${BackgroundManagerImpl.PLAY_SERVICE}" } == 2 }
        assertNull(audioState()?.playingAudioFileId)
        // The Town Hall's zone plays the next audio.
        walkTo(59.8520, 29.9020)
        waitFor("202") { audioState()?.playingAudioFileId == 202 && audioState()?.audioPlayResult is AudioPlayResult.InProgress }
        // Skip from the notification ends it; the tour goes on.
        press(shadowOf(tour).lastForegroundNotification, BackgroundManagerImpl.SKIP_SERVICE)
        waitFor("skip") { audioState()?.audioPlayResult == AudioPlayResult.Ended(202) }
        assertFalse(AppComponent.getMediaPlayerControl(component).get().isPlaying())
        assertTrue(audioContext.isTourActive())

        // Stop (route InfoViewModel.startRoute while running): the service stops and nothing is held.
        run { backgroundManager.awaitStop() }
        assertTrue(shadowOf(tour).isStoppedBySelf)
        assertTrue(shadowOf(tour).isForegroundStopped)
        assertNull(audioContext.state.value)
    }

    @Test
    fun playingAgainWhileTheAudioPlaysStartsItOver() {
        // The app's player (SimpleAudioPlayer), with the Old Church's audio loaded; a call in the
        // wrong state puts it in its error state, as on a device.
        val player = AppComponent.getMediaPlayerControl(component).get() as SimpleAudioPlayer
        shadowOf(player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        player.loadAudio(201)
        val first = CoroutineScope(Dispatchers.Main).launch { player.play().collect {} }
        waitFor("playing") { player.isPlaying() }
        val second = CoroutineScope(Dispatchers.Main).launch { player.play().collect {} }
        waitFor("playing again") { player.isPlaying() }
        first.cancel()
        second.cancel()
    }

    private fun audioState() = audioContext.state.value as? AudioBackgroundServiceState

    private fun actions(notification: Notification) = notification.actions.map { shadowOf(it.actionIntent).savedIntent.action }

    /** A tap on the notification's button for [action]. */
    private fun press(notification: Notification, action: String) =
        deliver(shadowOf(notification.actions.first { shadowOf(it.actionIntent).savedIntent.action == action }.actionIntent).savedIntent)

    /** Two readings (the geofence switches on the second) at the given place, 5 m accurate. */
    private fun walkTo(latitude: Double, longitude: Double) = repeat(2) {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
        })
        waitFor("reading") { true }
    }

    /** Runs a call of the UI on a background thread while Android delivers what it starts. */
    private fun run(call: suspend () -> Unit) {
        val job = GlobalScope.launch { call() }
        waitFor("the call") { job.isCompleted }
        waitFor("the service") { true }
    }

    private fun deliver(intent: Intent) {
        val controller = service ?: Robolectric.buildService(BackgroundService::class.java, intent).create().also { service = it }
        controller.withIntent(intent).startCommand(0, ++startId)
    }

    private fun deliverStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            if (intent.component?.className == BackgroundService::class.java.name) deliver(intent)
        }
        service?.takeIf { shadowOf(it.get()).isStoppedBySelf }?.let { it.destroy(); service = null }
    }

    /** Lets the main looper, the app's background work and Android's deliveries run until [done]. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        var rounds = 0
        while (!done() || rounds++ < 5) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            deliverStartedServices()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }
}
