/*
 * Asks the user how to travel to a coordinate, then opens directions in the first map app that
 * succeeds, trying Yandex, then Google, then 2GIS. If all three throw, it shows a warning instead.
 * The position chosen in the list maps to a TravelMode. Usage events are reported through
 * YandexMetrica.
 */
package app.service

import android.location.Location
import app.R
import app.download.model.TravelMode
import com.yandex.metrica.YandexMetrica

class MapsService(
    @Suppress("UNUSED_PARAMETER") appContext: AppContext,
    private val resourcesProvider: ResourcesProvider,
    private val popupService: PopupService,
    private val googleMapsService: GoogleMapsService,
    private val yandexMapsService: YandexMapsService,
    private val twoGisMapsService: TwoGisMapsService,
    private val analyticsService: AnalyticsService
) {
    suspend fun showDirections(latitude: Double, longitude: Double) {
        YandexMetrica.reportEvent("Show directions executed")

        val location = Location("").apply {
            this.latitude = latitude
            this.longitude = longitude
        }

        val items = arrayOf(
            resourcesProvider.getLocalizedString(R.string.by_foot),
            resourcesProvider.getLocalizedString(R.string.by_car),
            resourcesProvider.getLocalizedString(R.string.by_public)
        )
        val title = resourcesProvider.getLocalizedString(R.string.showDirections)

        val result = popupService.showList(title, items)

        // A result of -1 ends the call without trying any provider.
        if (result == -1) return

        val destination = items[result]

        // The chosen label is matched back against items, so index 1 gives Driving, index 2 gives
        // Bus and index 0 falls through to Walking.
        val mode =
            when (destination) {
                items[1] -> TravelMode.Driving
                items[2] -> TravelMode.Bus
                else -> TravelMode.Walking
            }

        // Each provider reports failure by throwing; any Exception moves on to the next provider,
        // and a normal return ends the call.
        try {
            yandexMapsService.openMap(
                location,
                mode
            )
            return
        } catch (e: Exception) {
            // Proceed with Google Maps
        }

        try {
            googleMapsService.openMap(
                location = location,
                mode
            )
            return
        } catch (e: Exception) {
            // Proceed with 2GIS
        }

        try {
            twoGisMapsService.openMap(
                location,
                mode
            )
            return
        } catch (e: Exception) {
            // No map providers available
        }

        // Reached only when all three providers threw.
        popupService.showWarningPopup()
        YandexMetrica.reportEvent("No map provider found")
    }
}
