package vector

/** Compose's default path fill type (PathFillType.NonZero) as its int value. */
object VectorDefaults {
    @JvmField
    val defaultFillType: Int = 0
}
