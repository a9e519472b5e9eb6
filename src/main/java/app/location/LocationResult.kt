package app.location

import android.location.Location
import com.mapbox.common.location.compat.LocationEngineResult

/**
 * The locations of one engine result, oldest first.
 */
class LocationResult(result: LocationEngineResult) {
    val locations: List<Location> = result.locations

    val lastLocation: Location? get() = locations.lastOrNull()
}
