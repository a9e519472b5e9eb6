// Stand-in for the Mapbox Maps SDK v10.10 scale bar settings (com.mapbox.maps.plugin.scalebar
// .generated), which no registry serves.
package com.mapbox.maps.plugin.scalebar.generated

class ScaleBarSettings(var enabled: Boolean = true)
