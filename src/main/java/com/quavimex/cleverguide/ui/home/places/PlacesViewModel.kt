/*
 * Backs the places tab: it turns the current guide's places into Journey items, filtered by search
 * text, ordered by a sort label and given a distance from the last known user location. Every
 * change (search events from the navigator, a new sort label, a location permission grant, a fresh
 * location) runs through updateSortOption, which rebuilds the whole list from the guide. The
 * places, loading, sortOption and hasLocationPermission flows are merged into uiState for the
 * screen. The first init block must fill places before uiState is created, because uiState's
 * initial value reads places.value.
 */
package com.quavimex.cleverguide.ui.home.places

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavimex.common.entity.Guide
import com.quavimex.common.entity.Place
import app.download.model.NavigationMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.model2.Journey
import app.archive.GuideLoader
import app.service.GateController
import app.service.Destination
import app.service.FileStorageManager
import app.service.FilterState
import app.service.LocalizedStrings
import app.service.LocationService
import app.service.NavigationEvents
import app.service.RoutePlaceIndexer
import app.service.RouteSelector
import app.service.SettingsViewModel2
import androidx.compose.foundation.lazy.grid.LazyGridState
import app.places.PlacesState
import java.util.Locale

class PlacesViewModel(
    private val guideRepository: GuideLoader,
    private val fileStorageManager: FileStorageManager,
    resourcesProvider: LocalizedStrings,
    private val locationService: LocationService,
    private val navigator: NavigationEvents,
    private val routeManager: RouteSelector,
    private val placeManager: RoutePlaceIndexer,
    appContext: SettingsViewModel2,
    private val permissionsManager: GateController
) : ViewModel() {
    /**
     * Also serves as the sorting panel's open flag; every list rebuild through updateSortOption
     * resets it to false.
     */
    private val loading = MutableStateFlow(false)
    private val places = MutableStateFlow<List<Journey>>(emptyList())
    val userLocation = MutableStateFlow<Location?>(null)
    private val searchQuery = mutableStateOf<String?>(null)
    /**
     * Held here rather than in the composable, so the grid's scroll position lasts as long as the
     * ViewModel does.
     */
    val scrollState = LazyGridState(0, 0)
    val hasLocationPermission = MutableStateFlow(false)
    /**
     * These labels are resolved by resource id during construction, before the second init block
     * changes the locale, so they keep the language in effect at that moment.
     */
    private val distanceSortLabel = resourcesProvider.getLocalizedString(2131820600)
    private val defaultSortOption = resourcesProvider.getLocalizedString(2131820602)
    private val nameSortLabel = resourcesProvider.getLocalizedString(2131820601)
    private val sortMode = NavigationMode.Sorting
    /**
     * Stores the label text itself. buildPlaceItems matches it by string equality, so any string
     * other than the distance or name label keeps guide order.
     */
    private val sortOption = MutableStateFlow(defaultSortOption)
    val sortOptions = listOf(defaultSortOption, distanceSortLabel, nameSortLabel)
    private val shortKmLabel = resourcesProvider.getLocalizedString(2131821002)
    private val shortMLabel = resourcesProvider.getLocalizedString(2131821003)

    init {
        val currentGuide = guideRepository.requireGuide()
        sortOption.value = defaultSortOption
        places.value = buildPlaceItems(currentGuide, sortOption.value, searchQuery.value)
    }

    /**
     * WhileSubscribed(5000) keeps the combine running for five seconds after the last collector
     * stops, so a short gap such as a configuration change does not restart it.
     */
    val uiState: StateFlow<PlacesState> = combine(
        places,
        loading,
        sortOption,
        hasLocationPermission
    ) { placeList, isLoading, currentSort, hasPermission ->
        PlacesState(placeList, isLoading, currentSort, hasPermission)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PlacesState(
            places = places.value,
            isLoading = loading.value,
            sortOption = sortOption.value,
            hasLocationPermission = hasLocationPermission.value
        ))

    init {
        viewModelScope.launch {
            navigator.events.collect { event ->
                when (event) {
                // Search events rebuild the list with the current sort label. ResetFilter clears
                // the text, which brings every place back.
                FilterState.CloseFilter -> navigator.showBusy()
                is FilterState.SearchFilter -> onSearchChanged(event.searchText)
                FilterState.ResetFilter -> onSearchChanged(null)
                else -> {}
            }
            }
        }

        // Applies the stored app language to the context's resources
        val localizedCurrentContext = appContext.currentActivity.value!!
        // currentActivity must already hold a value when this ViewModel is built, otherwise the
        // line above throws. Locale.setDefault below changes the default for the whole process,
        // not just this screen.
        val language = appContext.storedLanguageTag
        val resources = localizedCurrentContext.resources
        val locale = Locale(language)
        val configuration = Configuration(resources.configuration)
        localizedCurrentContext.createConfigurationContext(resources.configuration)
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        localizedCurrentContext.resources.updateConfiguration(configuration, resources.displayMetrics)

        viewModelScope.launch {
            permissionsManager.progressFlow.collect { update ->
                if (Manifest.permission.ACCESS_FINE_LOCATION in update.permissions && PackageManager.PERMISSION_GRANTED in update.grantResults) {
                    refreshDistance(true)
                }
            }
        }
    }

    private fun onSearchChanged(text: String?) {
        searchQuery.value = text
        updateSortOption(sortOption.value, searchQuery.value)
    }

    private fun buildPlaceItems(guide: Guide, sortOption: String?, searchText: String?): List<Journey> {
        val filteredPlaceBeans = ArrayList<Place>()
        for (geoPoint in guide.places) {
            // The match ignores case, and an empty string matches every name, just as null does.
            if (searchText == null || geoPoint.name.contains(searchText, true)) {
                filteredPlaceBeans.add(geoPoint)
            }
        }
        val result = filteredPlaceBeans.map { place ->
            val routes = routeManager.getRouteSummariesContaining(place.id)
            // Only the first image is used. If images is null or empty, imageData is null.
            val imageData = place.images?.takeIf {
                it.isNotEmpty()
            }?.let {
                fileStorageManager.getImagePath(it.first())
            }
            // Without a known location every distance is 0.0, so every item gets the short metre
            // label.
            val distance = userLocation.value?.let { origin ->
                Location("").apply {
                    latitude = origin.latitude
                    longitude = origin.longitude
                }.distanceTo(
                    Location("").apply {
                        latitude = place.latitude
                        longitude = place.longitude
                    }
                )
            } ?: 0.0F
            Journey(
                place.id,
                name = place.name,
                imageData = imageData,
                routes = routes,
                audioId = place.audioFileId,
                ordinalNo = placeManager.getPlaceOrdinal(place).toString(),
                distance = distance,
                distanceSuffix = if (distance > 5000) shortKmLabel else shortMLabel
            )
        }

        // Sorting by distance without a location returns places in guide order rather than sorting
        // on the zero distances.
        return if (sortOption == distanceSortLabel) {
            if (userLocation.value != null)
                result.sortedBy { it.distance }
            else result
        } else if (sortOption == nameSortLabel) {
            result.sortedBy { it.name.trimStart(' ', '"', '\u00ab') }
        } else {
            result
        }
    }

    fun hideLoading() {
        loading.value = false
    }

    fun showLoading() {
        loading.value = true
    }

    fun checkPermissions() {
        // suppressFeature is called before isAllowed is read, so the stored flag reflects the
        // state after that call.
        permissionsManager.suppressFeature(sortMode)
        hasLocationPermission.value = permissionsManager.isAllowed(sortMode)
    }

    fun openPlaceDetails(placeId: Int) {
        // Builds a route such as title + "/12" for place id 12.
        navigator.navigateTo(Destination.PlaceDetailsDestination.title + "/" + placeId)
    }

    suspend fun refreshDistance(suppressFeature: Boolean) {
        // The callback writes the permission flag only when suppressFeature is false. The returned
        // value decides whether a new location is fetched.
        val granted =
            permissionsManager.ensureNavigationReady { granted ->
                if (!suppressFeature)
                    hasLocationPermission.value = granted
            }

        if (granted) {
            userLocation.value = locationService.getLocationRetry()
        }
        // The list is rebuilt even when permission is refused, which also clears the loading flag.
        updateSortOption(sortOption.value, searchQuery.value)
    }

    fun updateSortOption(sortOption: String, searchText: String?) {
        this.sortOption.value = sortOption
        // The guide is fetched again on every call, so the list always follows the guide the
        // repository holds now.
        places.value = buildPlaceItems(guideRepository.requireGuide(), this.sortOption.value, searchText)
        loading.value = false
    }

    // The names the places tab calls. The loading flag is the sorting panel's: choosing an option
    // (updateSortOption) closes it. hasLocationPermission is whether the location dialog shows.

    fun selectPlace(placeId: Int) = openPlaceDetails(placeId)

    fun openSortingPanel() = showLoading()

    fun closeSortingPanel() = hideLoading()

    /**
     * Keeps the current search text, so changing the order does not undo a filter.
     */
    fun selectSortOption(option: String) = updateSortOption(option, searchQuery.value)

    fun onRequestPermissionClosing() = checkPermissions()
}
