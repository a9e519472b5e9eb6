/*
 * Checks that the ViewPager-backed scroller reports the adapter's page count and moves the pager
 * to a requested page. It builds a real ViewPager with a three-page adapter and hands it to the
 * scroller through a ViewPagerHost. It then drives the pager with scrollToPosition and reads the
 * result back with getCurrentPosition, including a request one past the last page.
 */
package app.scroll

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.widget.ViewPagerHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageScrollerTest {
    @Test
    fun scrollsThePagerToAnItemInRange() {
        val pager = ViewPager(ApplicationProvider.getApplicationContext())
        // Each page is a bare View added to the container and returned as its own key, so
        // isViewFromObject can compare by identity.
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(container.context).also(container::addView)
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        val scroller = PageScroller.ViewPagerScroller(object : ViewPagerHost {
            override val viewPager = pager
        })
        assertEquals(3, scroller.getItemCount())
        scroller.scrollToPosition(2)
        assertEquals(2, scroller.getCurrentPosition())
        // With three pages the valid indices are 0..2, so 3 is out of range and the expected
        // position stays 2.
        scroller.scrollToPosition(3)
        assertEquals(2, scroller.getCurrentPosition())
    }
}
