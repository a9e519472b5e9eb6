package p0

import androidx.compose.ui.text.TextRange

/**
 * A Compose [TextRange] boxed for Java: [k] is the packed value (start in the high, end in the
 * low 32 bits); the statics read a packed range as Compose's TextRange members do.
 */
class s_2(private val packed: Long) {
    fun k(): Long = packed

    override fun equals(other: Any?) = other is s_2 && other.packed == packed

    override fun hashCode() = packed.hashCode()

    override fun toString() = range(packed).toString()

    companion object {
        @JvmStatic
        fun range(packed: Long): TextRange = TextRange((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())

        @JvmStatic
        fun pack(range: TextRange): Long = app.util.packRange(range.start, range.end)

        /** TextRange.Zero. */
        @JvmStatic
        fun a(): Long = pack(TextRange.Zero)

        /** collapsed */
        @JvmStatic
        fun d(packed: Long): Boolean = range(packed).collapsed

        /** end */
        @JvmStatic
        fun e(packed: Long): Int = range(packed).end

        /** max */
        @JvmStatic
        fun g(packed: Long): Int = range(packed).max

        /** min */
        @JvmStatic
        fun h(packed: Long): Int = range(packed).min

        /** reversed */
        @JvmStatic
        fun i(packed: Long): Boolean = range(packed).reversed
    }
}
