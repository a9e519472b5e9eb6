/*
 * Opens a route from the device location to a destination in the 2GIS app through a dgis
 * route-search URI, or shows the location-not-found popup when no location is available.
 */
package app.service

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import app.download.model.TravelMode

class TwoGisMapsLauncher(
    private val context: Context,
    private val locationService: LocationService,
    private val popupService: PopupService,
    resourcesProvider: ResourcesProvider
) {

    suspend fun openMap(destination: Location, travelMode: TravelMode) {
        val location = locationService.getLocation()
        if (location == null) {
            popupService.showLocationNotFoundPopup()
        } else {
            // Walking maps to pedestrian, Bus maps to ctx, and every other mode falls back to car.
            val routeSearchType = when (travelMode) {
                TravelMode.Walking -> "pedestrian"
                TravelMode.Bus -> "ctx"
                else -> "car"
            }
            // Each point is written longitude first: a device at latitude 55.75, longitude 37.6
            // appears as /from/37.6,55.75.
            val uri = Uri.parse(
                "dgis://2gis.ru/routeSearch" +
                        "/rsType/${routeSearchType}" +
                        "/from/${location.longitude.toString().replace(",", ".")}," +
                        "${location.latitude.toString().replace(",", ".")}" +
                        "/to/${destination.longitude.toString().replace(",", ".")}," +
                        "${destination.latitude.toString().replace(",", ".")}"
            )

            Intent(Intent.ACTION_VIEW, uri)
                .apply {
                    // Setting the package limits the intent to that one app, and NEW_TASK lets a
                    // non-Activity Context start it.
                    `package` = "ru.dublgis.dgismobile"
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context.startActivity(this)
                }
        }
    }
}
