package app.location

/**
 * How often and how precisely to deliver location updates: times in milliseconds, displacement in
 * metres, priority as the location engine reads it.
 */
class LocationRequest(
    val interval: Long,
    val fastestInterval: Long,
    val priority: Int,
    val displacement: Float,
    val maxWaitTime: Long
)
