// Stand-in for the Mapbox Maps SDK v10.10 logo plugin (com.mapbox.maps.plugin.logo), which no registry
// serves: it keeps the logo settings the app sets.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.logo.generated.LogoSettings

class LogoPlugin {
    val settings = LogoSettings()

    fun updateSettings(block: LogoSettings.() -> Unit) = settings.block()
}

val MapView.logo: LogoPlugin get() = logoPlugin
