package app.view

import androidx.viewpager2.widget.ViewPager2

/** A view that shows its pages in a [ViewPager2]. */
interface ViewPager2Host {
    val viewPager: ViewPager2
}
