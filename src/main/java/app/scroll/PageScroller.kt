/*
 * Moves a paged or scrolling view to an index and reports its current index and item count, over
 * ViewPager, ViewPager2 or RecyclerView. Every scrollToPosition checks the target against
 * getItemCount first. An out-of-range index, or a missing adapter or layout manager (count 0),
 * therefore does nothing. Both RecyclerView variants get the current index from
 * findCurrentPosition with their direction.
 */
package app.scroll

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.util.findCurrentPosition
import app.view.ViewPager2Host
import app.widget.ViewPagerHost

sealed class PageScroller {
    abstract fun scrollToPosition(position: Int)
    abstract fun getItemCount(): Int
    abstract fun getCurrentPosition(): Int

    class ViewPagerScroller(private val host: ViewPagerHost) : PageScroller() {
        override fun scrollToPosition(position: Int) {
            val itemCount = getItemCount()
            if (position in 0 until itemCount) {
                host.viewPager.setCurrentItem(position)
            }
        }

        override fun getCurrentPosition(): Int {
            return host.viewPager.getCurrentItem()
        }

        override fun getItemCount(): Int {
            return host.viewPager.getAdapter()?.getCount() ?: 0
        }
    }

    class ViewPager2Scroller(private val host: ViewPager2Host) : PageScroller() {
        override fun scrollToPosition(position: Int) {
            val itemCount = getItemCount()
            if (position in 0 until itemCount) {
                // The true argument asks ViewPager2 for an animated page change.
                host.viewPager.setCurrentItem(position, true)
            }
        }

        override fun getCurrentPosition(): Int {
            return host.viewPager.getCurrentItem()
        }

        override fun getItemCount(): Int {
            return host.viewPager.getAdapter()?.getItemCount() ?: 0
        }
    }

    class RecyclerLayoutScroller(val recyclerView: RecyclerView, private val direction: Int): PageScroller() {

        override fun scrollToPosition(position: Int) {

            val itemCount = getItemCount()
            if (position in 0 until itemCount) {
                // Uses the layout manager's own smooth scroll, unlike SmoothRecyclerScroller,
                // which supplies a start-aligned scroller.
                recyclerView.smoothScrollToPosition(position)
            }
        }

        override fun getCurrentPosition(): Int {
            return recyclerView.findCurrentPosition(direction)
        }

        override fun getItemCount(): Int {
            return recyclerView.getLayoutManager()?.getItemCount() ?: 0
        }
    }

    class SmoothRecyclerScroller(private val recyclerView: RecyclerView, private val direction: Int): PageScroller() {
        class ScrollToPositionScroller(context: Context) : LinearSmoothScroller(context) {

            private val speed = 50f //ms

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // The time per pixel shrinks as density rises. For example, at densityDpi 480 this
                // gives 50/480 ≈ 0.104 ms per pixel, so 1000 px takes about 104 ms.
                return speed / displayMetrics.densityDpi
            }

            override fun getHorizontalSnapPreference(): Int {
                // SNAP_TO_START lines the target item's start edge up with the list's start, on
                // both axes.
                return SNAP_TO_START
            }

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }



        override fun scrollToPosition(position: Int) {
            val itemCount = getItemCount()
            if (position in 0 until itemCount) {
                // Each call builds its own scroller carrying this call's target position.
                val smoothScroller = ScrollToPositionScroller(recyclerView.getContext())
                smoothScroller.setTargetPosition(position)
                recyclerView.getLayoutManager()?.startSmoothScroll(smoothScroller)
            }
        }

        override fun getCurrentPosition(): Int {
            return recyclerView.findCurrentPosition(direction)
        }

        override fun getItemCount(): Int {
            return recyclerView.getLayoutManager()?.getItemCount() ?: 0
        }
    }
}
