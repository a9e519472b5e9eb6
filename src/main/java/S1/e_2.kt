package S1

import app.util.computeRange
import app.util.packRange
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import D.compose

/** Compose text-selection helpers as the Java selection code calls them. */
object e_2 {
    /**
     * ensureAtLeastOneChar: a one-character range next to [offset] (empty when the text has no
     * character), keeping the handles' crossed state.
     */
    @JvmStatic
    fun D(offset: Int, lastOffset: Int, isStartHandle: Boolean, previousHandlesCrossed: Boolean): Long =
        computeRange(offset, lastOffset, isStartHandle, previousHandlesCrossed)

    /** TextRange(start, end), packed. */
    @JvmStatic
    fun g(start: Int, end: Int): Long = packRange(start, end)

    /** stringResource(id) in [composer]'s composition. */
    @JvmStatic
    fun W(id: Int, composer: Composer): String = composer.compose { stringResource(id) }
}
