// Stand-in for a server-driven UI library (not served by any registry): its unit and typeface helpers.
package w5

import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import app.json.effects.SliderStyle
import j6.FontWeight
import j6.y2_2

object b_2 {
    /** dp to px */
    @JvmStatic
    fun u(value: Long, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), metrics).toInt()

    /** sp to px */
    @JvmStatic
    fun Q(value: Long, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), metrics).toInt()

    /** The provider's typeface for [weight], else the default one. */
    @JvmStatic
    fun D(weight: FontWeight, provider: j5.a_2): Typeface = when (weight) {
        FontWeight.LIGHT -> provider.light
        FontWeight.REGULAR -> provider.regular
        FontWeight.MEDIUM -> provider.medium
        FontWeight.BOLD -> provider.bold
    } ?: Typeface.DEFAULT

    /** A dimension in px. */
    @JvmStatic
    fun V(dimension: SliderStyle.Dimension, metrics: DisplayMetrics, resolver: g6.d): Float {
        val value = dimension.value.evaluate(resolver)
        return when (dimension.unit.evaluate(resolver)) {
            y2_2.DP -> u(value, metrics).toFloat()
            y2_2.SP -> Q(value, metrics).toFloat()
            y2_2.PX -> value.toFloat()
        }
    }
}
