/*
 * Measures a two-line string with Compose's TextMeasurer at density 1 and runs packed selection
 * ranges through the adjusters that SelectionAdjuster.AdjusterFactory supplies. It also checks
 * value equality, hashing and printing of SelectionColors and SelectionHandleInfo. Ranges go in
 * through packRange, and the range helper turns each packed result into a start/end pair, so every
 * assertion compares plain index pairs.
 */
package app.selection

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.test.core.app.ApplicationProvider
import app.util.packRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import p0.r_2
import p0.s_2

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectionTest {
    /**
     * Offsets: "hello" is 0..5, "brave" 6..11, "world" 12..17, and the line break sits at 17, so
     * the first line spans 0..17.
     */
    private val text = "hello brave world\nsecond line"

    private fun layout() = r_2(
        TextMeasurer(createFontFamilyResolver(ApplicationProvider.getApplicationContext<android.content.Context>()), Density(1f), LayoutDirection.Ltr)
            .measure(AnnotatedString(text))
    )

    private fun range(packed: Long) = s_2.range(packed).let { it.start to it.end }

    @Test
    fun adjustsByCharacterWordAndParagraph() {
        val layout = layout()
        // character: a collapsed selection grows to one character; a real one is kept
        val character = SelectionAdjuster.AdjusterFactory.getWordAdjuster()
        // The collapsed range 8..8 comes back as 8..9, one character wide, while 2..5 already
        // covers text and is returned as it is.
        assertEquals(8 to 9, range(character.adjust(layout, packRange(8, 8), false, null)))
        assertEquals(2 to 5, range(character.adjust(layout, packRange(2, 5), false, null)))
        // word: both ends snap out to their words ("brave".."world")
        val word = SelectionAdjuster.AdjusterFactory.getDefaultAdjuster()
        // 7..14 starts inside "brave" (6..11) and ends inside "world" (12..17), so the expected
        // 6..17 covers both words whole.
        assertEquals(6 to 17, range(word.adjust(layout, packRange(7, 14), true, null)))
        // paragraph: to the line breaks around the ends
        val paragraph = SelectionAdjuster.AdjusterFactory.adjustSelection(layout, packRange(2, 4), x.ParagraphBoundary(text))
        // 2..4 lies in the first line, so the expected range runs from the text start 0 to the
        // line break at 17.
        assertEquals(0 to 17, range(paragraph))
    }

    @Test
    fun colorsAndHandleInfoCompareByValue() {
        val red = color.ColorLong.argb(0xFFFF0000)
        val blue = color.ColorLong.argb(0xFF0000FF)
        assertEquals(SelectionColors(red, blue), SelectionColors(red, blue))
        assertEquals(SelectionColors(red, blue).hashCode(), SelectionColors(red, blue).hashCode())
        assertNotEquals(SelectionColors(red, blue), SelectionColors(blue, red))
        // The expected text names each property, with the colors printed as sRGB float components:
        // full red, then full blue.
        assertEquals("SelectionColors(selectionHandleColor=Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1), " +
            "selectionBackgroundColor=Color(0.0, 0.0, 1.0, 1.0, sRGB IEC61966-2.1))", SelectionColors(red, blue).toString())

        val at = Y3.a_2.b(3f, 40f)
        val info = SelectionHandleInfo(w.Handle.SelectionStart, at)
        assertEquals(info, SelectionHandleInfo(w.Handle.SelectionStart, at))
        assertNotEquals(info, SelectionHandleInfo(w.Handle.SelectionEnd, at))
        assertEquals("SelectionHandleInfo(handle=SelectionStart, position=Offset(3.0, 40.0))", info.toString())
        // The expected offset differs from the input only in y, which goes from 40 to 39.
        assertEquals(Y3.a_2.b(3f, 39f), SelectionHandleDefaults.computeHandleOffset(at))
    }
}
