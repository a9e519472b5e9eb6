/*
 * Drives ViewUpdateListener with real ValueAnimators under Robolectric. With 1 as its second
 * argument it scrolls a ScrollableWidget horizontally to the animated Int. With 0 it sets a
 * TabIndicatorView's fraction to the animated Float.
 */
package app.animation

import android.animation.ValueAnimator
import android.content.Context
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.widget.ScrollableWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewUpdateListenerTest {
    @Test
    fun scrollsTheStripToTheAnimatedValue() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val strip = ScrollableWidget(context)
        // The child is 2000 px wide inside a 100 px strip, which leaves 1900 px of scroll range,
        // so a scroll of 300 is not clamped.
        strip.addView(FrameLayout(context), 2000, 10)
        strip.layout(0, 0, 100, 10)
        strip.getChildAt(0).layout(0, 0, 2000, 10)
        val animator = ValueAnimator.ofInt(0, 300)
        animator.addUpdateListener(ViewUpdateListener(strip, 1))

        // Seeking to the full duration sets the value to the end, 300, and fires the update
        // listener at once, without the animation having to run.
        animator.setCurrentPlayTime(animator.duration)

        assertEquals(300, strip.scrollX)
        assertEquals(0, strip.scrollY)
    }

    @Test
    fun slidesTheIndicatorWithTheAnimation() {
        val indicator = TabIndicatorView(ApplicationProvider.getApplicationContext())
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener(ViewUpdateListener(indicator, 0))

        // At half the duration the default accelerate-decelerate interpolator gives 0.5. The 0.01
        // tolerance absorbs float rounding.
        animator.setCurrentPlayTime(animator.duration / 2)

        assertEquals(0.5f, indicator.fraction, 0.01f)
    }
}
