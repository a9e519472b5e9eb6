/*
 * Holds a map zone's circle outline points, centre point and colour.
 */
package app.model2

import app.model.LatLngPoint

data class AudioZone(val circleInCoordinates: List<LatLngPoint>, val
                     center: LatLngPoint, val color: String)
