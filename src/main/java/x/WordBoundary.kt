package x

import p0.r_2
import p0.s_2

/** The word boundary around an offset in [layoutResult]'s text, as a boxed range. */
class WordBoundary(private val layoutResult: r_2) : (Any?) -> Any? {
    override fun invoke(offset: Any?): Any? = s_2(layoutResult.y(offset as Int))
}
