package S

import androidx.compose.ui.geometry.Offset

/** Compose [Offset] members on a packed offset (x in the high, y in the low 32 bits), for Java. */
object c_2 {
    /** x */
    @JvmStatic
    fun h(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    /** y */
    @JvmStatic
    fun i(packed: Long): Float = Float.fromBits(packed.toInt())

    /** equals */
    @JvmStatic
    fun f(a: Long, b: Long): Boolean = Offset(h(a), i(a)) == Offset(h(b), i(b))

    /** toString */
    @JvmStatic
    fun m(packed: Long): String = Offset(h(packed), i(packed)).toString()
}
