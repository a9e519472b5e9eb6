/*
 * Finds routes in the current guide and builds list items numbered by the routes' category order.
 */
package app.service

import app.archive.GuideLoader
import app.model2.PlaceListItem
import com.quavimex.common.entity.Guide
import com.quavimex.common.entity.Route

class RouteSelector(private val guideRepository: GuideLoader, appContext: AppContext) {
    private val guide: Guide = guideRepository.requireGuide()

    /**
     * Puts routes of the same category together, with groups in order of first appearance. For
     * routes A(c1), B(c2), C(c1) the order is A, C, B, so B gets 3. A route not in the guide gets
     * 0.
     */
    fun getRouteNumber(route: Route): Int {
        return guideRepository.requireGuide().routes
            .groupBy { it.category }
            .map { it.value }
            .flatten()
            .indexOf( route ) + 1
    }

    fun findRouteById(routeId: Int): Route? {
        return guide.routes.find { it.routeId == routeId }
    }

    fun getRouteSummariesContaining(placeId: Int): ArrayList<PlaceListItem> {
        return guide.routes
            .filter { it.placeIds.contains(placeId) }
            .map {
                PlaceListItem(id = it.routeId,
                    order = getRouteNumber(it),
                    title = it.name,
                    description = it.description)
            } as ArrayList<PlaceListItem>
    }

    /** The route's hex colour, null when it has none. */
    fun getRouteColor(route: Route): String? = route.color
}
