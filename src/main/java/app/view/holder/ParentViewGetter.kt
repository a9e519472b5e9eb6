/*
 * Maps a view to its parent only when that parent is a View.
 */
package app.view.holder

import android.view.View

internal object ParentViewGetter : (View) -> View? {
    override fun invoke(view: View): View? {
        return view.parent as? View
    }
}
