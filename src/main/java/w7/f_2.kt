package w7

/** kotlin.text helpers called from Java. */
object f_2 {
    /** lastIndex */
    @JvmStatic
    fun A(text: CharSequence): Int = text.lastIndex
}
