package ordering

/** Null-safe natural ordering of comparable values (kotlin.comparisons' compareValues). */
object Ordering {
    @JvmStatic
    fun compare(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
