/*
 * Applies text spans to one TextPaint in turn and checks the paint fields each one sets, then
 * checks CharChecks' radix bounds and its space test.
 */
package app.text.spans

import android.graphics.Typeface
import android.text.TextPaint
import app.text.CharChecks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpansTest {
    @Test
    fun spansApplySkewTypefaceAndLines() {
        val paint = TextPaint()
        SkewSpan(-0.25f).updateDrawState(paint)
        SkewSpan(-0.25f).updateMeasureState(paint)
        // Two skew spans of -0.25 leave -0.5, so each application adds its skew to the paint's
        // current value instead of replacing it.
        assertEquals(-0.5f, paint.textSkewX, 0f)

        TypefaceSpan(Typeface.MONOSPACE).updateMeasureState(paint)
        assertSame(Typeface.MONOSPACE, paint.typeface)

        // Strike-through is switched on first, so the assertion shows the span's strikeThrough =
        // false actively clearing it.
        paint.isStrikeThruText = true
        UnderlineStrikeSpan(underline = true, strikeThrough = false).updateDrawState(paint)
        assertTrue(paint.isUnderlineText)
        assertFalse(paint.isStrikeThruText)

        CharChecks.checkRadix(36)
        // 37 is one past the 2..36 range, so it is rejected with a message that names the range.
        val error = assertThrows(IllegalArgumentException::class.java) { CharChecks.checkRadix(37) }
        assertEquals("radix 37 was not in valid range 2..36", error.message)
        assertTrue(CharChecks.isSpaceChar('\u00a0'))
    }
}
