package adview

import adbridge.AdBridge
import android.view.ViewGroup
import com.my.target.ads.a_2

/** The main ad view of a slot. */
class PrimaryBinding(
    override val parent: ViewGroup,
    override val webViewArgs: a_2,
    override val bridge: AdBridge,
) : AdSlot.Binding
