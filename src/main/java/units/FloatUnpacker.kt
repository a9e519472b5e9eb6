package units

/** The float in the low 32 bits of a packed pair (a Size's height, an Offset's y). */
object FloatUnpacker {
    @JvmStatic
    fun unpackFloat(packed: Long): Float = Float.fromBits(packed.toInt())
}
