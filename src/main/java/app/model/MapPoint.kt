package app.model

import app.map.MapMarker

/**
 * A place marker on the map: point is its location, categoryId the place's category id, icon the
 * style image it shows, selected whether it shows its order number (a route's own places) and
 * scale its opacity.
 */
class MapPoint (
    override val id: Int,
    val point: LatLngPoint,
    val categoryId: Int? = null,
    override var icon: String = "74afad",
    var selected: Boolean = true,
    var scale: Double = 1.0
) : MapMarker {

    /** Whether the icon comes from a route (cleared when the place's category gives it). */
    var isRouteIcon: Boolean = true

    override val location: LatLngPoint get() = point

    override val requireCounter: Boolean get() = selected

    override val opacity: Double get() = scale

    /**
     * Always sets scale to 0.5, whatever its current value.
     */
    fun resetScale() {
        scale = 0.5
    }


}
