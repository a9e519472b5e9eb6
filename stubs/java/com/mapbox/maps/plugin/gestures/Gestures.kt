// Stand-in for the Mapbox Maps SDK v10.10 gestures plugin (com.mapbox.maps.plugin.gestures), which no
// registry serves: map click listeners, called by MapboxMap.dispatchMapClick.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) {
    clickListeners.add(listener)
}

fun MapboxMap.removeOnMapClickListener(listener: OnMapClickListener) {
    clickListeners.remove(listener)
}
