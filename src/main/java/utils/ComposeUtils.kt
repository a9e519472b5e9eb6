package utils

import geometry.ShadowBrush

/** Compose unit and drawing helpers, for Java callers. */
object ComposeUtils {
    /** [value].sp, packed: type sp (1) in bits 32-39, the float value in the low 32 bits. */
    @JvmStatic
    fun niceSp(value: Int): Long = 0x100000000L or (value.toFloat().toRawBits().toLong() and 0xffffffffL)

    /** A shadow of [color] cast by a layer of [size] (packed width and height). */
    @JvmStatic
    fun getShadow(color: Long, size: Long): ShadowBrush = ShadowBrush(color, size)
}
