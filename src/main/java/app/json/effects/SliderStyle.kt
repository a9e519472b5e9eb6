package app.json.effects

import j6.FontWeight
import j6.y2_2

/** A slider's parts (server-driven layout); [TextStyle] is the style of its value text. */
class SliderStyle {
    /** A value as the layout gives it: [evaluate] resolves it. */
    class Expr<T>(private val value: T) {
        fun evaluate(resolver: g6.d): T = value
    }

    /** A length in a unit. */
    class Dimension(val value: Expr<Long>, val unit: Expr<y2_2>)

    /** A point: [x] and [y]. */
    class Point(val x: Dimension?, val y: Dimension?)

    /** Text style: [fontSize] in [fontSizeUnit], [fontWeight], [offset] and [textColor]. */
    class TextStyle(
        val fontSize: Expr<Long>,
        val fontSizeUnit: Expr<y2_2>,
        val fontWeight: Expr<FontWeight>,
        val offset: Point?,
        val textColor: Expr<Int>,
    )
}
