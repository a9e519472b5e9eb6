package app.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

/**
 * A view that draws its separators as strips: [HorizontalDrawAction] and [VerticalDrawAction] hand
 * it the strip's bounds, [inset] thick, and it draws [currentData] there.
 */
open class ChartView(context: Context) : View(context) {
    /** The separator drawn in each strip, or null for none. */
    var currentData: Drawable? = null

    /** Thickness of a strip, in pixels. */
    var inset: Int = 0

    fun drawSegment(drawable: Drawable?, canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int): Any? {
        drawable ?: return null
        drawable.setBounds(left, top, right, bottom)
        drawable.draw(canvas)
        return Unit
    }
}
