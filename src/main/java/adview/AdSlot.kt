package adview

import adbridge.AdBridge
import android.view.ViewGroup
import com.my.target.ads.a_2

/** A place in a layout where an ad view is shown. */
interface AdSlot {

    /** The ad view made for a parent, with the arguments of its web view and its bridge. */
    interface Binding {
        val parent: ViewGroup
        val webViewArgs: a_2
        val bridge: AdBridge
    }
}
