package I3

/** Compose's TextUnit helpers, as R8 named them. */
object j_2 {
    /** [value].sp, packed as Compose packs a TextUnit (unit type in the high bits, value below). */
    @JvmStatic
    fun P(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
