/*
 * Draws the view's current data in a vertical band across the padded height, from x minus inset to
 * x.
 */
package app.chart

import android.graphics.Canvas

internal class VerticalDrawAction(
    private val view: ChartView, private val canvas: Canvas,
) : (Int) -> Any? {
    override fun invoke(x: Int): Any? {
        return view.drawSegment(view.currentData, canvas, x - view.inset, view.paddingTop, x,
            view.height - view.paddingBottom)
    }

}
