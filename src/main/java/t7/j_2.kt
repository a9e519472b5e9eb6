package t7

/** kotlin.ranges helpers called from Java. */
object j_2 {
    /** coerceIn */
    @JvmStatic
    fun c(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
}
