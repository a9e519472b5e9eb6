package q

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Compose foundation's padding modifiers (PaddingKt) under their R8 names. */
object Z_2 {
    /** padding(all) */
    @JvmStatic
    fun d(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    /** padding(start, top, end, bottom), each side whose bit is set in [defaults] being 0. */
    @JvmStatic
    fun h(modifier: Modifier, start: Float, top: Float, end: Dp, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
}
