package t7

/** An IntRange for Java callers: [t] is contains; printed as "first..last". */
class i_2(first: Int, last: Int) {
    private val range = IntRange(first, last)

    fun t(value: Int): Boolean = value in range

    override fun toString(): String = range.toString()
}
