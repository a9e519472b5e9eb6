package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import app.theme.tokens.AppDimensions
import app.theme.tokens.LocalAppDimensions
import app.theme.tokens.OnPrimary

/** The same spacing tokens as LocalAppDimensions, under the name the map's route card reads. */
val LocalDimens: ProvidableCompositionLocal<AppDimensions> get() = LocalAppDimensions

/** Title, search text and icons of the route's top bar. */
val TopBarContentColor: Color = OnPrimary

/** The back arrow of the place's top bar. */
val BackIconTint: Color = OnPrimary
