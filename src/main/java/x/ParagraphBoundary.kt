package x

import p0.s_2

/**
 * The paragraph boundary around an offset in [text], as a boxed range: from just after the
 * previous line break to the next one (or the text's ends).
 */
class ParagraphBoundary(private val text: CharSequence) : (Any?) -> Any? {
    override fun invoke(offset: Any?): Any? {
        val index = offset as Int
        var start = 0
        for (i in index - 1 downTo 1) {
            if (text[i - 1] == '\n') {
                start = i
                break
            }
        }
        var end = text.length
        for (i in index + 1 until text.length) {
            if (text[i] == '\n') {
                end = i
                break
            }
        }
        return s_2(app.util.packRange(start, end))
    }
}
