package icons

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

// The popup icons (app.popup) and the app's icons (app.icons) under the package screens import
// them from.

typealias PopupIcon = app.popup.PopupIcon

typealias PopupIcons = app.popup.PopupIcons

typealias AppIcons = app.icons.AppIcons

@Composable
fun AppIcon(icon: FaIconType, modifier: Modifier = Modifier, size: Int, tint: Color = Color.Unspecified) =
    app.icons.AppIcon(icon, modifier, size, tint)

/**
 * Draws a popup's or a settings row's icon: a Font Awesome glyph in the icon font, tinted and
 * sized; PopupIcon.None draws nothing.
 */
@Composable
fun PopupIconView(icon: PopupIcon, modifier: Modifier = Modifier, size: Dp = 24.dp, tint: Color = Color.Unspecified) {
    if (icon is app.popup.PopupIcon.Character) {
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
