/*
 * Builds the app's Compose theme: light Material colours from the packed AppColors tokens, a
 * Material 3 scheme copied from them, and three aliases for the spacing tokens.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import app.theme.tokens.AppColors
import app.theme.tokens.AppDimensions
import app.theme.tokens.OnPrimary
import app.theme.tokens.TextStyles

/** The spacing tokens (app.theme.tokens.LocalAppDimensions), under the names screens import. */
val LocalAppDimensions: ProvidableCompositionLocal<AppDimensions> get() = app.theme.tokens.LocalAppDimensions

/**
 * Another name for the same spacing local; all three aliases return one CompositionLocal.
 */
val LocalDimensions: ProvidableCompositionLocal<AppDimensions> get() = app.theme.tokens.LocalAppDimensions

val LocalAppDimens: ProvidableCompositionLocal<AppDimensions> get() = app.theme.tokens.LocalAppDimensions

/** The lines between the settings rows. */
val DividerColor: Color = Color(0xFFDADADA)

/**
 * Reads a packed colour token as a Compose Color, which keeps its value in a ULong.
 */
private fun color(packed: Long) = Color(packed.toULong())

/**
 * Both secondary and secondaryVariant take the tertiary token, and onBackground repeats onSurface.
 */
private val appColors = lightColors(
    primary = color(AppColors.getPrimaryColor()),
    primaryVariant = color(AppColors.getSecondaryColor()),
    secondary = color(AppColors.getTertiaryColor()),
    secondaryVariant = color(AppColors.getTertiaryColor()),
    onPrimary = OnPrimary,
    onSecondary = OnPrimary,
    onSurface = color(AppColors.getOnSurfaceColor()),
    onBackground = color(AppColors.getOnSurfaceColor()),
)

/**
 * Built from appColors so both themes share colours; Material 3 tertiary takes the Material
 * primaryVariant.
 */
private val appColorScheme = lightColorScheme(
    primary = appColors.primary,
    onPrimary = OnPrimary,
    secondary = appColors.secondary,
    onSecondary = OnPrimary,
    tertiary = appColors.primaryVariant,
    onSurface = appColors.onSurface,
    onBackground = appColors.onBackground,
)

/**
 * The app's MaterialTheme: its colours (app.theme.tokens.AppColors) and headline typography for
 * the Material components, the same colours for the Material 3 ones.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = appColors, typography = TextStyles.getHeadlineTypography().typography) {
        // Nested inside the outer theme so content reads both Material and Material 3 values.
        androidx.compose.material3.MaterialTheme(colorScheme = appColorScheme, content = content)
    }
}
