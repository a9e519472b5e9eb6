/*
 * Holds one composable lambda that draws the back-arrow icon with a fixed content description and
 * tint.
 */
package app.place.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.image.source.getArrowBackIcon
import app.theme.BackIconTint

internal object BackIcons {
    val backIcon = @Composable {
        Icon(
            painter = getArrowBackIcon(),
            contentDescription = "Back",
            tint = BackIconTint
        )
    }
}
