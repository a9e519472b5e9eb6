/*
 * Builds the list of places on the current route as Journey items, each with the path of its first
 * image, a 1-based position on the route, and the straight-line distance from the last known
 * location with a km or m label. The list is rebuilt when filter events arrive, when resources
 * finish downloading, and after distances are refreshed. The search text is kept as state and
 * applied as a case-insensitive name prefix. isLocationAllowed and locationFlow carry permission
 * and location state shared with the UI.
 */
package com.quavimex.cleverguide.ui.route.places

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.archive.GuideLoader
import app.download.DownloadBackgroundServiceContext
import app.download.model.NavigationMode
import app.model2.Journey
import app.route.BaseRouteTabViewModel
import app.service.Destination
import app.service.FileStorageManager
import app.service.FilterState
import app.service.GateController
import app.service.LocalizedStrings
import app.service.LocationService
import app.service.NavigationEvents
import app.service.RoutePlaceIndexer
import app.service.RouteSelector
import app.service.SettingsViewModel2
import com.quavimex.cleverguide.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.grid.LazyGridState

class PlacesViewModel(
    guideRepository: GuideLoader,
    private val fileStorageManager: FileStorageManager,
    resourcesProvider: LocalizedStrings,
    private val locationService: LocationService,
    private val navigator: NavigationEvents,
    savedStateHandle: SavedStateHandle,
    appContext: SettingsViewModel2,
    routeManager: RouteSelector,
    private val placeManager: RoutePlaceIndexer,
    downloadBackgroundServiceContext: DownloadBackgroundServiceContext,
    val permissionsManager: GateController
) : BaseRouteTabViewModel(
    downloadBackgroundServiceContext,
    savedStateHandle,
    guideRepository,
    appContext
) {

    /**
     * Replaced as a whole by each refreshList call rather than updated item by item.
     */
    val itemsList = MutableStateFlow<List<Journey>>(emptyList())

    val isLocationAllowed = mutableStateOf(false)

    /**
     * Stays null until refreshDistance obtains a location; while null every distance is 0f and
     * gets the meters label.
     */
    val locationFlow = MutableStateFlow<Location?>(null)


    private val _searchText = mutableStateOf<String?>(null)

    val lazyGridState = LazyGridState(0, 0)

    /**
     * Fixed mode handed to permissionsManager for both suppressing and querying the location
     * feature.
     */
    private val navigationMode = NavigationMode.Sorting

    private val shortKmTranslation: String = resourcesProvider.getLocalizedString(R.string.label_short_kilometers)
    private val shortMTranslation: String = resourcesProvider.getLocalizedString(R.string.label_short_meters)

    init {
        // The first build runs before any location is known, so all distances start at 0.
        refreshList(null)

        viewModelScope.launch {
            navigator.events.collect {
                // CloseFilter only shows the busy indicator; SearchFilter and ResetFilter store or
                // clear the text and refilter, while ApplyFilter rebuilds the list with no text
                // filter.
                if (it == FilterState.CloseFilter) {
                    navigator.showBusy()
                } else if (it is FilterState.SearchFilter) {
                    setSearchText(it.searchText)
                } else if (it == FilterState.ResetFilter) {
                    setSearchText(null)
                } else if (it == FilterState.ApplyFilter) {
                    refreshList(null)
                }
            }
        }

        viewModelScope.launch {
            permissionsManager.progressFlow.collect { event ->
                if (Manifest.permission.ACCESS_FINE_LOCATION in event.permissions && PackageManager.PERMISSION_GRANTED in event.grantResults) {
                    // Passing true keeps the permission callback inside refreshDistance from
                    // overwriting isLocationAllowed.
                    refreshDistance(true)
                }
            }
        }

    }

    private fun setSearchText(text: String?) {
        _searchText.value = text

        // Storing the text first lets refreshDistance reapply the same filter when it rebuilds the
        // list later.
        refreshList(_searchText.value)
    }


    private fun refreshList(text: String?) {
        val landmarks = placeManager.getRoutePlaces(route)

        val filteredLandmarks = landmarks
            .map {
                // Only the first image id is used; a null or empty list gives a null image path.
                val imageId = it.images?.takeIf { it.isNotEmpty() }?.first()

                val imagePath = imageId?.let { fileStorageManager.getImagePath(it) }
                val distanceNavigation = if (locationFlow.value != null) {
                    val currentLatitude = locationFlow.value!!.latitude
                    val currentLongitude = locationFlow.value!!.longitude
                    val placeLatitude = it.latitude
                    val placeLongitude = it.longitude
                    val fromLocation = Location("")
                    fromLocation.latitude = currentLatitude
                    fromLocation.longitude = currentLongitude
                    val toLocation = Location("")
                    toLocation.latitude = placeLatitude
                    toLocation.longitude = placeLongitude
                    fromLocation.distanceTo(toLocation)
                } else {
                    0f
                }

                // Determine units
                val units = if (distanceNavigation > 5000) {
                    shortKmTranslation
                } else {
                    shortMTranslation
                }
                Journey(
                    id = it.id,
                    name = it.name,
                    image = imagePath,
                    detailsImages = emptyList(),
                    audioId = it.audioFileId,
                    orderIndex = (landmarks.indexOf(it) + 1).toString(),
                    distanceNavigation = distanceNavigation,
                    units = units
                )
            }
            .filter { place ->
                text == null || place.name.startsWith(text, ignoreCase = true)
            }
        itemsList.value = filteredLandmarks
    }

    override fun onResourcesDownloaded() {
        refreshList(null)
    }

    fun checkLocationPermission() {
        // The feature is suppressed before the allowed state is read, and that result is published
        // to the UI.
        permissionsManager.suppressFeature(navigationMode)
        val isLocationAllowed = permissionsManager.isAllowed(navigationMode)
        this.isLocationAllowed.value = isLocationAllowed
    }


    /**
     * Fetches a new location only when ensureNavigationReady reports true, but always rebuilds the
     * list with the stored search text, so without permission the list keeps the previous
     * distances.
     */
    suspend fun refreshDistance(isLocationGranted: Boolean) {

        // Check and ensure required permissions
        val hasRequiredPermissions = permissionsManager.ensureNavigationReady { isAllowed ->
            if (!isLocationGranted) {
                this.isLocationAllowed.value = isAllowed
            }
        }
        if (hasRequiredPermissions) {
            this.locationFlow.value = locationService.getLocationRetry()
        }

        refreshList(_searchText.value)
    }

    fun navigateToPlace(landmarkId: Int) {
        // Produces a path like "<details route>/42?routeId=<routeId>", carrying the current route
        // id as a query argument.
        val destinationRoute = Destination.PlaceDetailsDestination.route + "/" + landmarkId + "?routeId=" + route.routeId
        navigator.navigateTo(destinationRoute)
    }
}
