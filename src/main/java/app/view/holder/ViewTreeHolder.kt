/*
 * Attaches TreeHolder tags to views and looks them up through their ancestors.
 */
package app.view.holder

import android.view.View
import com.quavimex.cleverguide.R

fun View.setHolder(value: TreeHolder?){
    setTag(R.id.holder, value)
}

/**
 * The view's own tag wins over its ancestors', and the walk ends at the first parent that is not a
 * View.
 */
fun View.findHolder(): TreeHolder? = generateSequence(this, ParentViewGetter).mapNotNull(TaggedHolderGetter).firstOrNull()
