/*
 * Builds the read-only detail state for one place when the ViewModel is created, and handles the
 * screen's directions and show-on-map actions. The constructor reads placeId and routeId from the
 * saved state. It then resolves the route, the place, the place's number within that route and the
 * route summaries that contain the place, and packs these into placeDetails. It also applies the
 * language from the settings holder to the default Locale and to the context resources.
 */
package com.quavimex.cleverguide.ui.other.place

import android.content.res.Configuration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.place.ui.placeNavigateCoroutine
import app.place.ui.PlaceUiState
import app.service.AnalyticsService
import app.service.ContextHelper
import app.service.FileStorageManager
import app.service.MapsService
import app.service.NullableIntHolder
import app.service.RoutePlaceIndexer
import app.service.RouteSelector
import app.service.SettingsViewModel2
import com.quavimex.common.entity.Place
import com.yandex.metrica.YandexMetrica
import java.util.Locale
import kotlinx.coroutines.launch

class PlaceViewModel(
    savedStateHandle: SavedStateHandle,
    fileManager: FileStorageManager,
    private val showOnMapContext: NullableIntHolder,
    routeManager: RouteSelector,
    placeManager: RoutePlaceIndexer,
    val mapsService: MapsService,
    private val appContext: SettingsViewModel2,
    private val analyticsService: AnalyticsService
) : ViewModel() {
    val place: Place
    /**
     * A missing placeId falls back to 0, which is then looked up like any other id.
     */
    private val placeId: Int = savedStateHandle["placeId"] ?: 0

    val placeDetails: PlaceUiState
    init {
        // routeId is stored as a String and parsed here. When it is absent, route 0 is looked up;
        // if no route comes back, the ordinal is requested with a null route id.
        val routeId: Int? = savedStateHandle.get<String>("routeId")?.toInt()

        val route = routeManager.findRouteById(routeId ?: 0)

        val tagsToRender = routeManager.getRouteSummariesContaining(placeId)

        place = placeManager.getPlaceById(placeId)

        val placeNumber = placeManager.getPlaceOrdinalById(place.id, route?.id)

        val images = place.images?.map { fileManager.getImagePath(it) } ?: listOf()

        // A null or empty short description falls back to the page file stored under this place
        // id.
        val description =
            if (place.shortDescription.isNullOrEmpty()) {
                fileManager.readPageFile(placeId)
            } else {
                place.shortDescription
            }

        placeDetails =
            PlaceUiState(
                images,
                place.name,
                placeNumber,
                place.audioFileId,
                description,
                tagsToRender
            )

        // Apply the app's language to the context resources.
        val context = ContextHelper.getContext(appContext)
        val language = appContext.language
        val resources = context.resources
        val locale = Locale(language)
        val configuration = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * The top bar's Directions: reports the event and opens the directions in a maps app
     * (placeNavigateCoroutine, MapsService.showDirections).
     */
    fun onNavigateClicked() {
        // Launched in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch { placeNavigateCoroutine(this@PlaceViewModel) }
    }

    fun showPlaceOnMap() {
        // Writes this place's id into the holder shared through the constructor, then reports the
        // event.
        showOnMapContext.value = placeId

        YandexMetrica.reportEvent("Show place on map")
    }
}
