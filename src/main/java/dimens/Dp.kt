package dimens

/** Dp values for Java callers (a Dp is a float there). */
object Dp {
    @JvmStatic
    fun dp(value: Int): Float = androidx.compose.ui.unit.Dp(value.toFloat()).value
}
