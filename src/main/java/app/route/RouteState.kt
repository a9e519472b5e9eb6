/*
 * Route screen state: title, dialog and filter-icon flags, optional place id.
 */
package app.route

data class RouteState(
    val showStartedRouteWarning: Boolean,
    val title: String,
    val showOnMapPlaceId: Int?,
    val showReverseOrderExplanation: Boolean,
    val showFilterIcon: Boolean
)
