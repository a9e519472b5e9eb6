package appstate

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnBoarding
import app.theme.tokens.AppColors
import com.quavimex.cleverguide.ui.loading.LoadingViewModel
import com.quavimex.cleverguide.ui.main.MainScreen
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel

/** The app's ApplicationStateViewModel (startupswitcher.LocalApplicationStateViewModel). */
val LocalApplicationStateViewModel: ProvidableCompositionLocal<ApplicationStateViewModel>
    get() = com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel

/**
 * The first screen: nothing while the stored start state is read (the splash screen covers it),
 * then the onboarding with the main guide's download while no guide is downloaded, else the app's
 * screens (MainScreen). The onboarding's texts are white: its background is the app's dark surface.
 */
@Composable
fun ApplicationStateScreen(viewModel: ApplicationStateViewModel) {
    val starting by viewModel.keepSplashScreen().collectAsState()
    when {
        starting -> Unit
        viewModel.readyState.value -> MainScreen()
        else -> {
            val loading: LoadingViewModel = hiltViewModel()
            val surface = Color(AppColors.getSurfaceColor().toULong())
            MaterialTheme(colors = MaterialTheme.colors.copy(background = surface)) {
                OnBoarding(loading.items, loading.status)
            }
        }
    }
}
