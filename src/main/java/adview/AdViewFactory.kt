package adview

import adbridge.AdBridge
import android.view.ViewGroup
import com.my.target.ads.a_2

/** Makes the ad view for a slot. */
interface AdViewFactory {
    fun createView(parent: ViewGroup, webViewArgs: a_2, bridge: AdBridge): AdSlot.Binding
}
