// Stand-in for the Mapbox Maps SDK v10.10 scale bar plugin (com.mapbox.maps.plugin.scalebar), which no
// registry serves: it keeps the scale bar settings the app sets.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

class ScaleBarPlugin {
    val settings = ScaleBarSettings()

    fun updateSettings(block: ScaleBarSettings.() -> Unit) = settings.block()
}

val MapView.scalebar: ScaleBarPlugin get() = scaleBarPlugin
