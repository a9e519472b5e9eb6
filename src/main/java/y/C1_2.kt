package y

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import D.compose

/** Material's SwitchDefaults: a() is colors(), called from Composer-level code. */
object C1_2 {
    @JvmStatic
    fun a(checkedThumbColor: Color, checkedTrackColor: Color, uncheckedThumbColor: Color, uncheckedTrackColor: Color, composer: Composer, changed: Int): SwitchColors =
        composer.compose {
            SwitchDefaults.colors(
                checkedThumbColor = checkedThumbColor,
                checkedTrackColor = checkedTrackColor,
                uncheckedThumbColor = uncheckedThumbColor,
                uncheckedTrackColor = uncheckedTrackColor,
            )
        }
}
