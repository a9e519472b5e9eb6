package I4

/** StringBuilder(a).append(b).append(c), for Java callers. */
object a_2 {
    @JvmStatic
    fun f(a: String, b: Int, c: String): StringBuilder = StringBuilder(a).append(b).append(c)
}
