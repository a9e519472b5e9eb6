/*
 * Shows the guide's places on the home map, limited to the selected categories when the guide has
 * any. Construction builds the place list, applies the stored language to the context's resources,
 * creates the map view from the initial places, and then redraws the points each time the settings
 * emit. Property initializers and init blocks run in declaration order, so placesFlow is filled
 * before the locale is applied, and mapView exists before the last init block reads it.
 */
package com.quavimex.cleverguide.ui.home.map

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.archive.GuideLoader
import app.archive.PreferenceRepository
import app.download.AudioBackgroundServiceContext
import app.download.BackgroundManager
import app.map.root.BaseMapViewModel
import app.model.MapPoint
import app.service.AnalyticsService
import app.service.FileStorageManager
import app.service.GateController
import app.service.MapsService
import app.service.NavigationEvents
import app.service.NullableIntHolder
import app.service.RoutePlaceIndexer
import app.service.RouteSelector
import app.service.SettingsViewModel2
import app.service.requireValue
import com.mapbox.maps.MapView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

class MapViewModel(
    savedStateHandle: SavedStateHandle,
    guideRepository: GuideLoader,
    preferenceRepository: PreferenceRepository,
    analyticsService: AnalyticsService,
    appContext: SettingsViewModel2,
    fileStorageManager: FileStorageManager,
    mapsService: MapsService,
    navigator: NavigationEvents,
    permissionsManager: GateController,
    placeManager: RoutePlaceIndexer,
    routeManager: RouteSelector,
    showOnMapContext: NullableIntHolder,
    backgroundManager: BackgroundManager,
    backgroundServiceContext: AudioBackgroundServiceContext
) : BaseMapViewModel(
    savedStateHandle,
    guideRepository,
    preferenceRepository,
    analyticsService,
    appContext,
    fileStorageManager,
    mapsService,
    navigator,
    permissionsManager,
    placeManager,
    routeManager,
    showOnMapContext,
    backgroundManager,
    backgroundServiceContext
) {
    override val placesFlow: MutableStateFlow<List<MapPoint>> = MutableStateFlow(buildPlaceList())

    override val uiState = getCurrentState()

    val eventsFlow = getCombinedState()

    init {
        // Apply the stored app language to the context's resources
        requireValue<Context>(appContext).let {
            val languageTag = appContext.storedLanguageTag
            it.resources.let { resources ->
                @Suppress("DEPRECATION")
                val locale = Locale(languageTag)
                // The copy gets the new locale and is written back with updateConfiguration, which
                // changes these resources in place; Locale.setDefault also changes the
                // process-wide default.
                val configuration = Configuration(resources.configuration)
                it.createConfigurationContext(resources.configuration)
                Locale.setDefault(locale)
                configuration.setLocale(locale)
                it.resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
    }

    /**
     * Uses the places already computed for placesFlow; the lambda ignores both of its arguments.
     */
    override val mapView = initMaps(placesFlow.value) { _, _ -> }

    override fun buildPlaceList(): List<MapPoint> {
        // Null and empty category lists both count as no categories. Example: with selected ids
        // [2, 5] and places in categories 2, 3 and 5, only the places in 2 and 5 are kept.
        val hasCategories = !guideRepository.requireGuide().categories.isNullOrEmpty()
        val list = super.buildPlaceList()

        // A guide without categories shows every place. Otherwise only places whose categoryId is in
        // the selected id list are kept.
        return if (!hasCategories) list else list.filterTo(ArrayList()) { it.categoryId in appContext.idList }

    }

    init {
        // Redraw the map points whenever the filter settings change
        mapView?.let { view ->
            viewModelScope.launch {
                // Runs only when a map view exists. collectLatest cancels an unfinished refresh
                // when newer settings arrive, and the collection stops when viewModelScope is
                // cancelled.
                appContext.settings.collectLatest {
                    refreshPoints(view)
                }
            }
        }
    }
}
