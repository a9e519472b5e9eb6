package app.service

/**
 * The screens the map links to, by their navigation routes (Destination's titles).
 */
sealed class NavigationScreen(val route: String) {
    object Place : NavigationScreen(Destination.PlaceDetailsDestination.route)

    object Route : NavigationScreen(Destination.RouteDetailsDestination.route)
}

/** The navigation and filter event bus under the name the tab and map view models use. */
typealias Navigator = NavigationEvents
