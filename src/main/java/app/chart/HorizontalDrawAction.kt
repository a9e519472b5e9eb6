/*
 * Draws the view's current data in a horizontal band across the padded width, from y minus inset
 * to y.
 */
package app.chart

import android.graphics.Canvas

internal class HorizontalDrawAction(
    private val view: ChartView, private val canvas: Canvas,
) : (Int) -> Any? {
    override fun invoke(y1: Int): Any? {
        return view.drawSegment(view.currentData, canvas, view.paddingLeft, y1 - view.inset,
            view.width - view.paddingRight, y1)
    }
}
