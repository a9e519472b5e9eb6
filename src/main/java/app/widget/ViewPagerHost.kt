package app.widget

import androidx.viewpager.widget.ViewPager

/** A view that shows its pages in a [ViewPager]. */
interface ViewPagerHost {
    val viewPager: ViewPager
}
