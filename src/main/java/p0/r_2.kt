package p0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLayoutInput

/**
 * A Compose [TextLayoutResult] as the selection code reaches it from Java (whose value-class
 * members it cannot call): [i] the layout input, [y] a word's bounds as a packed range, [m] the
 * line of an offset, [q]/[l] a line's start and end.
 */
class r_2(@JvmField val result: TextLayoutResult) {
    fun i(): Input = Input(result.layoutInput)

    fun y(offset: Int): Long = s_2.pack(result.getWordBoundary(offset))

    fun m(offset: Int): Int = result.getLineForOffset(offset)

    fun q(line: Int): Int = result.getLineStart(line)

    fun l(line: Int, visibleEnd: Boolean): Int = result.getLineEnd(line, visibleEnd)

    /** [TextLayoutInput]; [j] is the laid-out text. */
    class Input(@JvmField val input: TextLayoutInput) {
        fun j(): AnnotatedString = input.text
    }
}
