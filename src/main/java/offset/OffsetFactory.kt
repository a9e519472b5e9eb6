package offset

/** Packs two floats (x and y, or width and height) into one long, x in the high half. */
object OffsetFactory {
    @JvmStatic
    fun of(x: Float, y: Float): Long = app.util.packOffset(x, y)
}
