/*
 * Slants covered text during both measuring and drawing.
 */
package app.text.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class SkewSpan(
    private val skew: Float
) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) = apply(textPaint)
    override fun updateMeasureState(textPaint: TextPaint) = apply(textPaint)

    private fun apply(textPaint: TextPaint) {
        // Adds rather than assigns, so skews from overlapping spans accumulate.
        textPaint.textSkewX += skew
    }
}
