// Stand-in for the Mapbox Maps SDK v10.10 location puck types (com.mapbox.maps.plugin), which no
// registry serves: they hold the images and scale the app sets for the user-location puck.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

abstract class LocationPuck

class LocationPuck2D(
    val bearingImage: Drawable? = null,
    val shadowImage: Drawable? = null,
    val scaleExpression: String? = null,
) : LocationPuck()
