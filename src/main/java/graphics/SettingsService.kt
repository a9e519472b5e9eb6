package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** The paint of a vector path: a solid color given packed. */
class SettingsService(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}
