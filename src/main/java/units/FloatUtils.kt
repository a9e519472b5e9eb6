package units

import androidx.compose.ui.unit.Dp

/** Compose [Dp] equality and text for a Dp held as a float (Dp's Java form). */
object FloatUtils {
    @JvmStatic
    fun equalsFloat(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    @JvmStatic
    fun formatFloat(value: Float): String = Dp(value).toString()
}
