// Stand-in for the Mapbox Maps SDK v10.10 logo settings (com.mapbox.maps.plugin.logo.generated), which
// no registry serves.
package com.mapbox.maps.plugin.logo.generated

class LogoSettings(
    var enabled: Boolean = true,
    var position: Int = 0,
    var marginTop: Float = 0f,
    var marginRight: Float = 0f,
)
