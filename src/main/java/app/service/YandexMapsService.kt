/*
 * Opens a route from the device's current location to a destination in the Yandex Maps app through
 * a view intent. If no location is available, it shows a location-not-found popup instead.
 */
package app.service

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import app.download.model.TravelMode

class YandexMapsService(
    private val context: Context, private val locationService: LocationService, private val popupService: PopupService, resourcesProvider: LocalizedStrings
) {
    suspend fun openMap(destination: Location, travelMode: TravelMode) {
        val source = locationService.getLocation()

        if (source != null) {

            // Maps each travel mode to its rtt route-type value: pd for Walking, auto for Driving
            // and mt for Bus.
            val modeStr = when (travelMode) {
                TravelMode.Walking -> "pd"
                TravelMode.Driving -> "auto"
                TravelMode.Bus -> "mt"
            }

            // rtext holds source then destination as "lat,lon~lat,lon", e.g. 55.7,37.6~55.8,37.5.
            val uri = "yandexmaps://maps.yandex.ru/?rtext=" + "${source.latitude.toString().replace(",", ".")},${source.longitude.toString().replace(",", ".")}~${destination.latitude.toString().replace(",", ".")},${destination.longitude.toString().replace(",", ".")}" + "&rtt=$modeStr"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
                // NEW_TASK lets startActivity run from a non-Activity context.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(intent)
        } else popupService.showLocationNotFoundPopup()
    }
}
