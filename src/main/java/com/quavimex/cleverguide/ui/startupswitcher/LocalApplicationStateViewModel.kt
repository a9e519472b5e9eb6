package com.quavimex.cleverguide.ui.startupswitcher

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The app's ApplicationStateViewModel, provided by MainActivity around the whole UI. */
val LocalApplicationStateViewModel: ProvidableCompositionLocal<ApplicationStateViewModel> =
    staticCompositionLocalOf { error("LocalApplicationStateViewModel is provided by MainActivity") }
