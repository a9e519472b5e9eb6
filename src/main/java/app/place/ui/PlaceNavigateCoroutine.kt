/*
 * Reports a directions analytics event, then asks the maps service for directions to the place's
 * coordinates.
 */
package app.place.ui

import com.quavimex.cleverguide.ui.other.place.PlaceViewModel
import com.yandex.metrica.YandexMetrica

suspend fun placeNavigateCoroutine(viewModel: PlaceViewModel) {
    YandexMetrica.reportEvent("Show directions for place")
    viewModel.mapsService.showDirections(viewModel.place.latitude, viewModel.place.longitude)
}
