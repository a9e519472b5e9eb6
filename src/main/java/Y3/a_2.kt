package Y3

/** Offset(x, y), packed, for Java callers. */
object a_2 {
    @JvmStatic
    fun b(x: Float, y: Float): Long = app.util.packOffset(x, y)
}
