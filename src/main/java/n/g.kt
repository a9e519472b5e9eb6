package n

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Compose foundation's background modifier (BackgroundKt) under its R8 name. */
object g {
    /** background(color) */
    fun b(modifier: Modifier, color: Color): Modifier = modifier.background(color)
}
