package n

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** Compose foundation's scroll modifiers (ScrollKt) under their R8 names. */
object O0_2 {
    /** verticalScroll */
    fun b(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
