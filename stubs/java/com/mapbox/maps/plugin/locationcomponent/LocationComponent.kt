// Stand-in for the Mapbox Maps SDK v10.10 location component plugin
// (com.mapbox.maps.plugin.locationcomponent), which no registry serves: it keeps the puck settings and,
// when given a position (updatePuckPosition, called by a test or a location feed), moves the puck and
// tells the indicator-position listeners, as long as the component is enabled.
package com.mapbox.maps.plugin.locationcomponent

import android.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

class LocationComponentPlugin {
    private val listeners = ArrayList<OnIndicatorPositionChangedListener>()

    val settings = LocationComponentSettings()

    /** Where the puck is, once a position was given. */
    var puckPosition: Point? = null
        private set

    fun updateSettings(block: LocationComponentSettings.() -> Unit) = settings.block()

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners.remove(listener)
    }

    fun updatePuckPosition(point: Point) {
        if (!settings.enabled) return
        puckPosition = point
        listeners.toList().forEach { it.onIndicatorPositionChanged(point) }
    }

    fun updatePuckPosition(location: Location) = updatePuckPosition(Point.fromLngLat(location.longitude, location.latitude))
}

val MapView.location: LocationComponentPlugin get() = location

/** The SDK's facade for the location component, as Java callers see it. */
object LocationComponentUtils {
    @JvmStatic
    fun getLocationComponent(mapView: MapView): LocationComponentPlugin = mapView.location
}
