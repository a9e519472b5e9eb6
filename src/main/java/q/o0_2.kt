package q

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Compose foundation's size modifiers (SizeKt) under their R8 names. */
object o0_2 {
    /** fillMaxWidth */
    fun g(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
