package app.location

import android.location.Location

/**
 * A location as log text: "lat, lon ±accuracy m".
 */
object LocationFormatter {
    @JvmStatic
    fun format(location: Location?): String =
        if (location == null) "unknown location"
        else "${location.latitude}, ${location.longitude} ±${location.accuracy} m"
}
