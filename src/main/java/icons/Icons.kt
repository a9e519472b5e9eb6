package icons

import app.popup.PopupIcon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIconType

/**
 * Draws a popup's or a settings row's icon: a Font Awesome glyph in the icon font, tinted and
 * sized; PopupIcon.None draws nothing.
 */
@Composable
fun PopupIconView(icon: PopupIcon, modifier: Modifier = Modifier, size: Dp = 24.dp, tint: Color = Color.Unspecified) {
    if (icon is PopupIcon.Character) {
        FaIcon(faIcon = FaIconType.SolidIcon(icon.char.code), modifier = modifier, size = size, tint = tint)
    }
}

/** The same view under the argument names the filter list uses. */
@Composable
fun PopupIconView(popupIcon: PopupIcon, iconColor: Color, modifier: Modifier = Modifier, size: Dp = 24.dp) =
    PopupIconView(popupIcon, modifier, size, iconColor)

/** The Home tab's icon (TopLevelDestination.HOME). */
object RoutesIcon {
    @JvmStatic
    fun create(): ImageVector = Icons.Filled.Home
}
