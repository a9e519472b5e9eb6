package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIconType

/** The app's own Font Awesome icons (solid set), drawn by AppIcon. */
object AppIcons {
    /** fas-check-circle: a selected route card. */
    val Selected: FaIconType = FaIconType.SolidIcon(0xf058)

    /** fas-location-arrow: the map's "my location" button. */
    val myLocation: FaIconType = FaIconType.SolidIcon(0xf124)
}

/** fas-check: the chosen sort option. */
val checkIcon: FaIconType = FaIconType.SolidIcon(0xf00c)

/** The map's "my location" button. */
val currentLocationIcon: FaIconType = AppIcons.myLocation

@Composable
fun AppIcon(icon: FaIconType, modifier: Modifier = Modifier, size: Dp = 24.dp, tint: Color = Color.Unspecified) {
    FaIcon(faIcon = icon, modifier = modifier, size = size, tint = tint)
}

/** The same icon with its size in dp as a plain number. */
@Composable
fun AppIcon(icon: FaIconType, modifier: Modifier = Modifier, size: Int, tint: Color = Color.Unspecified) {
    AppIcon(icon, modifier, size.dp, tint)
}
