package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel

/** The app's ApplicationStateViewModel (startupswitcher.LocalApplicationStateViewModel). */
val LocalApplicationStateViewModel: ProvidableCompositionLocal<ApplicationStateViewModel>
    get() = com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel
