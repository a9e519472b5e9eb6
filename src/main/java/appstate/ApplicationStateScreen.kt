package appstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnBoarding
import com.quavimex.cleverguide.ui.loading.LoadingViewModel
import com.quavimex.cleverguide.ui.main.MainScreen
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel

/** The app's ApplicationStateViewModel (startupswitcher.LocalApplicationStateViewModel). */
val LocalApplicationStateViewModel: ProvidableCompositionLocal<ApplicationStateViewModel>
    get() = com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel

/**
 * The first screen: nothing while the stored start state is read (the splash screen covers it),
 * then the onboarding with the main guide's download while no guide is downloaded, else the app's
 * screens (MainScreen).
 */
@Composable
fun ApplicationStateScreen(viewModel: ApplicationStateViewModel) {
    val starting by viewModel.keepSplashScreen().collectAsState()
    when {
        starting -> Unit
        viewModel.readyState.value -> MainScreen()
        else -> {
            val loading: LoadingViewModel = hiltViewModel()
            OnBoarding(loading.items, loading.status)
        }
    }
}
