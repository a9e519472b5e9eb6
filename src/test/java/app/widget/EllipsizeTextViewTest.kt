/*
 * Measures EllipsizeTextView with and without a width source and with ellipsizing toggled,
 * checking the measured width, the ellipsize mode, the kept text and the tab's click callback.
 */
package app.widget

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric's legacy text layout reports no ellipsis count, so this checks the width cap and the
// END truncation the view sets up for the platform to ellipsize with.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EllipsizeTextViewTest {
    /**
     * Unspecified specs let the view choose its own width, so measuredWidth shows either the
     * text's natural width or the source's cap.
     */
    private val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    @Test
    fun capsALongTitleAndEllipsizesItsEnd() {
        val view = EllipsizeTextView(ApplicationProvider.getApplicationContext())
        var activated = 0
        val title = "A very long title that cannot fit in the strip at all"
        view.setTextSource(TitleStrip.Tab(title) { activated++ })
        view.setEllipsizeEnabled(true)
        view.measure(unspecified, unspecified)
        val natural = view.measuredWidth

        // A fixed source at half the natural width, for example 200 px of 400, must become the
        // measured width.
        view.setWidthProvider(FixedWidthSource(natural / 2))
        view.measure(unspecified, unspecified)
        assertEquals(natural / 2, view.measuredWidth)
        assertEquals(TextUtils.TruncateAt.END, view.ellipsize)
        assertEquals(title, view.text.toString())

        view.setEllipsizeEnabled(false)
        assertNull(view.ellipsize)
        // With ellipsizing off, the width returns to natural even though the width source is still
        // set.
        view.measure(unspecified, unspecified)
        assertEquals(natural, view.measuredWidth)

        assertTrue(view.performClick())
        assertEquals(1, activated)
    }
}
