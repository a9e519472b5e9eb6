package adview

import adbridge.AdBridge
import android.view.ViewGroup
import com.my.target.ads.a_2

/** A second ad view of a slot, beside the main one. */
class SecondaryBinding(
    override val parent: ViewGroup,
    override val webViewArgs: a_2,
    override val bridge: AdBridge,
) : AdSlot.Binding
