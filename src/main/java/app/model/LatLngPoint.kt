package app.model

/**
 * A point on the map in degrees.
 */
data class LatLngPoint(val latitude: Double, val longitude: Double)
