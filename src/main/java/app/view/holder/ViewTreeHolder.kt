package app.view.holder

import android.view.View
import com.quavimex.cleverguide.R

fun View.setHolder(value: AnalyticsService?){
    setTag(R.id.holder, value)
}

/**
 * Walks up from this view through its parents and returns the nearest holder tag, or null if none
 * is found.
 */
fun View.findHolder(): AnalyticsService? = generateSequence(this, ParentViewGetter).mapNotNull(TaggedHolderGetter).firstOrNull()
