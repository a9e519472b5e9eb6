package T

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's RectangleShape, as R8 named its holder. */
object M_2 {
    @JvmStatic
    fun a(): Shape = RectangleShape
}
