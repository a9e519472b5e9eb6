package n

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Compose foundation's background modifier (BackgroundKt) under its R8 name. */
object g {
    /** background(color) */
    @JvmStatic
    fun b(modifier: Modifier, color: Color): Modifier = modifier.background(color)

    @JvmStatic
    fun a(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
}
