/*
 * Looks up places of the guide, which is read once at construction, and gives their 1-based
 * ordinals within a route or the whole guide. Route lists follow placeIds, skip unknown ids, and
 * reverse when reverseRouteOrder is set at call time.
 */
package app.service

import app.archive.GuideLoader
import com.quavimex.common.entity.Place
import com.quavimex.common.entity.Route

class RoutePlaceIndexer(
    guideRepository: GuideLoader,
    private val appContext: AppContext
) {

    private val guide = guideRepository.requireGuide()
    private val places = guide.places

    /**
     * first throws when no place has the id; findPlaceByIdOrNull returns null instead.
     */
    fun getPlaceById(id: Int) = places.first { it.id == id }

    fun findPlaceByOrder(id: Int) = places.firstOrNull { it.audioFileId == id }

    fun findPlaceByIdOrNull(id: Int) = places.firstOrNull { it.id == id }

    fun getPlaceOrdinalById(id: Int, routeId: Int?) = getPlaceOrdinal(getPlaceById(id), routeId)

    fun getPlaceOrdinal(place: Place, routeId: Int?): Int {
        var index = 0
        if (routeId != null) {
            val route = guide.routes.first { it.id == routeId }
            val routePlaces = getRoutePlaces(route)
            index = routePlaces.indexOf(place)
        }
        // A place not on the route falls back to its guide position; guide index 4 gives ordinal
        // 5.
        if (routeId == null || index == -1)
            index = places.indexOf(place)

        return index + 1
    }

    fun getRoutePlaces(route: Route): List<Place> {
        var placeRecords = route.placeIds.mapNotNull { id -> guide.places.firstOrNull { p -> p.id == id } }
        if (appContext.reverseRouteOrder.value)
            placeRecords = placeRecords.reversed()

        return placeRecords.toList()
    }

    // The names the map and list view models use.

    fun getPlace(id: Int) = findPlaceByIdOrNull(id)

    fun findPlace(id: Int) = findPlaceByIdOrNull(id)

    fun placesForRoute(route: Route) = getRoutePlaces(route)

    /** The place's 1-based position in the guide. */
    fun getPlaceOrdinal(place: Place) = getPlaceOrdinal(place, null)
}
