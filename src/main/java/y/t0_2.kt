package y

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import D.compose

/** Material's IconKt: b() is Icon of a vector image, called from Composer-level code. */
object t0_2 {
    /** From Composer-level code; the arguments whose bit is set in [defaults] (4 modifier, 8 tint) take their defaults. */
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = Modifier,
                tint = if (defaults and 8 != 0) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else tint,
            )
        }
}
