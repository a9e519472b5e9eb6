package hashing

/** One step of a data class's hashCode over a Float (or Dp) field. */
object HashUtils {
    @JvmStatic
    fun combineFloatHash(value: Float, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier
}
