package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/**
 * Java-callable forms of the Offset operations on a point packed into a Long (Offset's own packing:
 * x in the high 32 bits, y in the low 32 bits).
 */
object PointUtils {

    /**
     * The zero point, Offset.Zero.
     */
    @JvmStatic
    fun now(): Long = pack(Offset.Zero)

    @JvmStatic
    fun x(point: Long): Float = unpackFloat1(point)

    @JvmStatic
    fun y(point: Long): Float = unpackFloat2(point)

    /**
     * The difference to - from, as in `Offset - Offset`.
     */
    @JvmStatic
    fun span(to: Long, from: Long): Long = pack(offset(to) - offset(from))

    @JvmStatic
    fun format(point: Long): String = offset(point).toString()

    @JvmStatic
    fun samePoint(first: Long, second: Long): Boolean = offset(first) == offset(second)

    private fun offset(point: Long) = Offset(x(point), y(point))

    private fun pack(offset: Offset) = packFloats(offset.x, offset.y)
}
