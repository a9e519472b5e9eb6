package app.theme.tokens

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The app's spacing tokens. MainActivity provides one AppDimensions; the default is the same fixed
 * set, so previews and tests without the provider read the same values.
 */
val LocalAppDimensions: ProvidableCompositionLocal<AppDimensions> = staticCompositionLocalOf { AppDimensions() }

/** A Dp for Java code: Kotlin reads a Java getter declared to return Dp as a Dp. */
fun boxedDp(value: Float): Dp? = Dp(value)

/** Text and icons drawn on the primary colour (top bars, bottom navigation). */
val OnPrimary: Color = Color.White

/** Text and icons drawn on a surface (cards, badges, dialogs). */
val OnSurface: Color = Color(AppColors.getOnSurfaceColor().toULong())

/** Labels of list rows and switches. */
val LabelTextColor: Color = Color(AppColors.getOnSurfaceColor().toULong())

object ThemeColors {
    /** The colour of a top bar's title and back arrow. */
    fun contentTint(): Color = OnPrimary
}
