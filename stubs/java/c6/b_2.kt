// Stand-in for a server-driven UI library (not served by any registry): a slider's text style, ready to draw.
package c6

import android.graphics.Typeface

data class b_2(val fontSize: Float, val typeface: Typeface, val offsetX: Float, val offsetY: Float, val textColor: Int)
