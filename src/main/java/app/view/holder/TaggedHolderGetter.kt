package app.view.holder

import android.view.View
import com.quavimex.cleverguide.R

internal object TaggedHolderGetter : (View) -> AnalyticsService? {
    override fun invoke(view: View): AnalyticsService? {
        // A tag of any other type counts as absent, so the search moves on to the parent.
        return view.getTag(R.id.holder) as? AnalyticsService
    }
}
