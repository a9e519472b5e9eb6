/*
 * Holds a reusable composable lambda that draws a white back-arrow icon, used as IconButton
 * content.
 */
package settings

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.image.source.PainterHelper

object BackIcons {
    val backIcon = @Composable {
        Icon(PainterHelper.getArrowBackIcon(), contentDescription = "Back", tint = Color.White)
    }
}
