/*
 * Android service that, on each start command, applies the stored language, creates a playback
 * manager once, and passes the intent action to it. The manager's type follows the shared state's
 * type: tour state gives TourServiceManager and sets tourMode, plain audio state gives
 * AudioBackgroundServiceManager, and anything else stops the service. Both managers receive startF
 * and stopF as their completion and error callbacks. startF shows the foreground notification
 * built from the manager's actions and name; stopF clears shared state and stops the service. The
 * lateinit fields must be set before onStartCommand runs.
 */
package com.quavimex.cleverguide.android.services

import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import androidx.lifecycle.LifecycleRegistry
import app.download.AudioBackgroundServiceContext
import app.download.BackgroundManager
import app.state.ChannelState
import com.quavimex.cleverguide.CleverGuideApp
import com.quavimex.cleverguide.R
import notification.createNotification
import app.archive.GuideLoader
import app.service.AnalyticsService
import app.service.DeviceStatusManager
import app.service.LocationService
import app.service.MediaPlayerControl
import app.service.ResourcesProvider
import app.service.SettingsViewModel2
import app.service2.AudioBackgroundServiceState
import app.service2.AudioBackgroundServiceStateWithExtra
import java.util.Locale

internal class BackgroundService : BackgroundServiceBase() {

    lateinit var backgroundServiceContext: AudioBackgroundServiceContext

    lateinit var audioPlayer: MediaPlayerControl

    lateinit var guideRepository: GuideLoader

    lateinit var backgroundManager: BackgroundManager

    lateinit var resourcesProvider: ResourcesProvider

    lateinit var locationService: LocationService

    lateinit var appContext: SettingsViewModel2

    lateinit var analyticsService: AnalyticsService

    lateinit var deviceService: DeviceStatusManager

    /**
     * Kept across start commands, so later intents reuse the same manager and its paused state.
     */
    private var playbackManager: AudioBackgroundServiceManager? = null

    /**
     * Set only when the tour manager is created; it picks the wording of the analytics events.
     */
    private var tourMode: Boolean = false

    private var notificationHelper = ChannelState()

    override fun onLowMemory() {
        super.onLowMemory()
        analyticsService.reportEvent(
            "onLowMemoryAudioAndTourService",
            mapOf(
                "lowMemory" to deviceService.getMemoryInfo().lowMemory,
                "totalMemory" to deviceService.getMemoryInfo().totalMem
            )
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val newLocale = Locale(appContext.getStoredLanguageTag())
        val resources = resources

        // The copied configuration gets the stored locale and is applied to this service's
        // resources, so localized notification text uses the stored language.
        val config = Configuration(resources.getConfiguration())
        this.createConfigurationContext(resources.getConfiguration())
        Locale.setDefault(newLocale)
        config.setLocale(newLocale)
        this.getResources().updateConfiguration(config, resources.getDisplayMetrics())

        // The tour state is checked first, so a state that matches both types gets the tour
        // manager.
        if (playbackManager == null) {
            playbackManager =
                when (backgroundServiceContext.state.value) {
                    is AudioBackgroundServiceStateWithExtra -> {
                        tourMode = true
                        Log.d("BackgroundService", "Tour Background Service is creating")
                        TourServiceManager(
                            ::startF,
                            ::stopF,
                            backgroundServiceContext,
                            audioPlayer,
                            guideRepository,
                            resourcesProvider,
                            locationService,
                            backgroundManager,
                            this,
                            (applicationContext as CleverGuideApp).applicationScope,
                            analyticsService
                        )
                    }

                    is AudioBackgroundServiceState -> {
                        Log.d("BackgroundService", "Audio Background Service is creating")

                        AudioBackgroundServiceManager(
                            ::startF,
                            ::stopF,
                            backgroundServiceContext,
                            audioPlayer,
                            backgroundManager,
                            guideRepository,
                            analyticsService
                        )
                    }

                    else -> {
                        // With no usable state there is nothing to play; the service stops and is
                        // not restarted by the system.
                        stopF()
                        return START_NOT_STICKY
                    }
                }
        }

        val commandProcessor = playbackManager
        return if (commandProcessor == null) {
            stopF()
            START_NOT_STICKY
        } else {
            // A missing action becomes the empty string, which the audio manager treats as unknown
            // and aborts.
            commandProcessor.handleAction(intent?.action ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (tourMode) {
            analyticsService.reportEvent("Tour Background Service destroyed")
        }
    }

    /**
     * Clearing the shared state before stopping means a later start command finds no state and
     * stops at once.
     */
    private fun stopF() {
        analyticsService.reportEvent(
            (if (tourMode) "Tour Background Service" else "Audio Background Service") + " stop called"
        )
        backgroundServiceContext.commitState(null)
        stopForeground(true)
        stopSelf()
    }

    private fun startF() {
        Log.d("BackgroundService", "Start Foreground is calling")
        // Only called by a manager, which exists by then, so the non-null assertions hold; the
        // same id goes to createNotification and startForeground.
        val commands = playbackManager!!.getActions()
        val notification =
            createNotification(
                19904020,
                0,
                this,
                resourcesProvider,
                notificationHelper,
                resourcesProvider.getLocalizedString(R.string.cleverguide_tour_in_background),
                playbackManager!!.getName(),
                commands
            )
        startForeground(19904020, notification)
    }
}
