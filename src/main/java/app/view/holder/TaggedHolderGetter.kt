/*
 * Reads the TreeHolder from a view's R.id.holder tag, or null when it is absent or of another
 * type.
 */
package app.view.holder

import android.view.View
import com.quavimex.cleverguide.R

internal object TaggedHolderGetter : (View) -> TreeHolder? {
    override fun invoke(view: View): TreeHolder? {
        return view.getTag(R.id.holder) as? TreeHolder
    }
}
