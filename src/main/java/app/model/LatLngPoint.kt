package app.model

/** A geographic point. */
data class LatLngPoint(val latitude: Double, val longitude: Double)
