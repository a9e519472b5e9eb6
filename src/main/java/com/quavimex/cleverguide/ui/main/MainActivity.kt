/*
 * Hosts the app's Compose UI and passes activity lifecycle, memory and result callbacks to one
 * shared ApplicationStateViewModel. In onCreate the activity registers itself with the view model
 * and initializes it. The splash screen and content are set up after that. While the activity is
 * started the view model is told it is in the foreground. Memory callbacks and onDestroy each
 * report a YandexMetrica event carrying the device's low-memory flag. Permission and activity
 * results are routed to the view model and its device state.
 */
package com.quavimex.cleverguide.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import appstate.ApplicationStateScreen
import appstate.LocalApplicationStateViewModel
import com.quavimex.cleverguide.R
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel
import com.yandex.metrica.YandexMetrica
import scaffold.MainScaffold
import app.theme.tokens.AppDimensions
import theme.AppTheme
import theme.LocalAppDimensions

class MainActivity : MainActivityBase() {

    /**
     * Activity-scoped through viewModels(), so it survives configuration changes; this same
     * instance is also handed to composables through LocalApplicationStateViewModel.
     */
    private val viewModel: ApplicationStateViewModel by viewModels()

    private val dimensions = AppDimensions()

    @Composable
    fun Screen() {
        remember { mutableStateOf(false) }

        // The providers wrap the theme and scaffold so every composable beneath them, including
        // ApplicationStateScreen, can read the view model and dimensions as composition locals.
        CompositionLocalProvider(
            LocalApplicationStateViewModel provides viewModel,
            LocalAppDimensions provides dimensions
        ) {
            AppTheme {
                MainScaffold {
                    ApplicationStateScreen(viewModel)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before initialize() so initialization can reach the current activity; a
        // recreated activity overwrites the earlier reference here.
        viewModel.activityHolder().activity().value = this
        viewModel.initialize()
        // A null bundle means a fresh launch rather than a recreation such as rotation, and only
        // then is the splash screen installed.
        if (savedInstanceState == null) {
            val splashScreen = installSplashScreen()
            // Polled while the splash is shown; it is dismissed once keepSplashScreen turns false.
            splashScreen.setKeepOnScreenCondition(
                object : SplashScreen.KeepOnScreenCondition {
                    override fun shouldKeepOnScreen(): Boolean {
                        return viewModel.keepSplashScreen().value
                    }
                }
            )
        } else {
            // On recreation no splash is installed, so the app theme is applied directly before
            // content is set.
            setTheme(R.style.Theme_CleverGuide)
        }
        setContent { Screen() }

        // onStart and onStop bracket visibility, so the flag is true only while the activity is
        // visible.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                viewModel.setInForeground(true)

            }

            override fun onStop(owner: LifecycleOwner) {
                viewModel.setInForeground(false)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.analytics()
        val lowMemory = viewModel.deviceState().memoryInfo().lowMemory
        YandexMetrica.reportEvent(
            "OnDestroy",
            mapOf(
                "lowMemory" to lowMemory
            )
        )
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewModel.analytics()
        val lowMemory = viewModel.deviceState().memoryInfo().lowMemory
        YandexMetrica.reportEvent(
            "OnActivityLowMemory",
            mapOf(
                "lowMemory" to lowMemory
            )
        )
    }

    /**
     * The system's trim level is reported alongside the low-memory flag.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        viewModel.analytics()
        val lowMemory = viewModel.deviceState().memoryInfo().lowMemory
        YandexMetrica.reportEvent(
            "OnTrimMemory",
            mapOf(
                "level" to level,
                "lowMemory" to lowMemory,
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is forwarded; resultCode and data are not used.
        viewModel.deviceState().onActivityResult(requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
