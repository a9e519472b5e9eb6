package app.map

import app.model.LatLngPoint

/** A place marker on the map, as its GeoJSON feature carries it (see app.util.toFeature). */
interface MapMarker {
    val id: Int
    val location: LatLngPoint
    val icon: String
    val requireCounter: Boolean
    val opacity: Double
}
