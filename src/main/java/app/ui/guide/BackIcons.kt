/*
 * Holds one composable lambda that draws the back-arrow icon, tinted with the theme content color,
 * for reuse as button content.
 */
package app.ui.guide

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.image.source.PainterHelper
import app.theme.tokens.ThemeColors

internal object BackIcons {

    val backIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = PainterHelper.getArrowBackIcon(),
            contentDescription = "Back",
            tint = ThemeColors.contentTint()
        )
    }
}
