package app.route

/** A route's tour: whether it has been started since the app started (the first start is reported apart). */
class RouteTour(private val routeId: Int) {
    fun isStarted(): Boolean = routeId in started

    fun markStarted() {
        started.add(routeId)
    }

    private companion object {
        val started: MutableSet<Int> = java.util.Collections.synchronizedSet(HashSet())
    }
}
