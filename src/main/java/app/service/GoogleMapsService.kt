/*
 * Starts turn-by-turn navigation to a given location through a google.navigation URI, but only
 * when locationService can supply the current position. Otherwise it shows the location-not-found
 * popup.
 */
package app.service

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import app.download.model.TravelMode

class GoogleMapsService(
    private val context: Context,
    private val locationService: LocationService,
    private val popupService: PopupService,
    resourcesProvider: ResourcesProvider
) {

    suspend fun openMap(location: Location, travelMode: TravelMode) {
        locationService.getLocation()?.let {
            val mode = when (travelMode) {
                TravelMode.Driving, TravelMode.Bus -> "d"
                TravelMode.Walking -> "w"
            }
            // E.g. 48.2, 16.37 with walking gives "google.navigation:q=48.2,16.37&mode=w".
            val uri = "google.navigation:q=${location.latitude.toString().replace(",", ".")},${location.longitude.toString().replace(",", ".")}&mode=$mode"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
                // NEW_TASK is needed because the activity is started from a Context that need not
                // be an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)
            return
        }
        popupService.showLocationNotFoundPopup()
    }
}
