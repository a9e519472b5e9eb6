package app.text

/** Kotlin's string functions (StringsKt) under their R8 names. */
object f_2 {
    /** contains(other, ignoreCase) */
    fun s(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** trimStart(vararg chars) */
    fun c0(text: String, vararg chars: Char): String = text.trimStart(*chars)
}
