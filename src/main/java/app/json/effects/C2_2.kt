package app.json.effects

import j6.FontWeight
import j6.y2_2

/** A slider's parts (server-driven layout); [e_2] is the style of its value text. */
class C2_2 {
    /** A value as the layout gives it: [b] resolves it. */
    class Expr<T>(private val value: T) {
        fun b(resolver: g6.d): T = value
    }

    /** A length in a unit. */
    class Dimension(val value: Expr<Long>, val unit: Expr<y2_2>)

    /** A point: x ([a_6]) and y ([b]). */
    class Point(val a_6: Dimension?, val b: Dimension?)

    /** Text style: size ([a_6]) in a unit ([b_4]), weight ([c_5]), offset ([d]) and color ([e]). */
    class e_2(
        val a_6: Expr<Long>,
        val b_4: Expr<y2_2>,
        val c_5: Expr<FontWeight>,
        val d: Point?,
        val e: Expr<Int>,
    )
}
