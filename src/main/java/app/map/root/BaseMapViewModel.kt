/*
 * Holds the state of a guide's map screen and drives the Mapbox map and the background audio
 * service from it. Ten state flows (markers, route lines, location permission, selected place,
 * playback and dialog flags) are merged by getInitialStateFlow into one MapUiState. The audio
 * service's state is collected from init, so the selected card and its play flag follow whatever
 * audio the service has loaded. Taps on markers and on the map go through selectPlace and
 * clearSelection, which update both the flows and the map's selected-marker GeoJSON source.
 * createMapView builds the map, and once markMapReady has been called, updatePoints also pushes
 * rebuilt markers into the loaded style; subclasses supply the marker flow, map view and screen
 * state, and may narrow the places and routes.
 */
package app.map.root

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.GuideLoader
import app.archive.PreferenceRepository
import app.download.AudioBackgroundServiceContext
import app.download.BackgroundManager
import app.download.model.NavigationMode
import app.download.model.PlaybackState
import app.flow.combine
import app.model.ItemGroup
import app.model.LatLngPoint
import app.model.MapPoint
import app.model2.Journey as PlaceListItem
import app.model2.PlaceRoute
import app.route.player.MapUiState
import app.service.AnalyticsService
import app.service.FileStorageManager
import app.service.FilterState
import app.service.GateController
import app.service.MapsService
import app.service.NavigationEvents
import app.service.NavigationScreen
import app.service.NullableIntHolder
import app.service.RoutePlaceIndexer
import app.service.RouteSelector
import app.service.SettingsViewModel2
import app.service.requireActivity
import app.service2.AudioBackgroundServiceState
import app.util.toFeature
import app.util.toFeatures
import com.quavimex.common.compose.FocusLocationListener
import com.quavimex.common.entity.Guide
import com.quavimex.common.entity.Place
import com.quavimex.common.entity.Route
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale

abstract class BaseMapViewModel(
    val savedStateHandle: SavedStateHandle,
    val guideRepository: GuideLoader,
    val preferenceRepository: PreferenceRepository,
    private val analyticsService: AnalyticsService,
    val appContext: SettingsViewModel2,
    private val fileStorageManager: FileStorageManager,
    private val mapsService: MapsService,
    val navigator: NavigationEvents,
    private val permissionsManager: GateController,
    val placeManager: RoutePlaceIndexer,
    private val routeManager: RouteSelector,
    private val showOnMapContext: NullableIntHolder,
    val backgroundManager: BackgroundManager,
    val backgroundServiceContext: AudioBackgroundServiceContext,
) : ViewModel() {
    /**
     * Holds the id last passed to onMarkerClick, so stopShowingAudioSwitchConfirmation can select
     * that place after the user confirms in the dialog.
     */
    private var selectedIndex = 0

    /**
     * Stays false until markMapReady sets it, and is never reset here. While it is false,
     * updatePoints only refreshes the flow. Once it is true, createMapView returns null and
     * updatePoints also writes the markers into the style's source.
     */
    private var needsPointReinit = false

    /**
     * Read once during construction; every later lookup of places, routes and categories uses this
     * same instance, except setCustomMapCenter, which asks the repository again.
     */
    val guide: Guide = guideRepository.requireGuide()

    /**
     * Whether location permission is granted for mapOrientation; set in init and again after each
     * requestLocationPermission.
     */
    private val rawUiState = MutableStateFlow(false)
    private val _locationEnabled = MutableStateFlow(false)
    /**
     * Holds the audio file id the service reports, not a place id, and is null when the service
     * has no state.
     */
    private val _selectedPlaceId = MutableStateFlow<Int?>(null)
    /**
     * True only while the service is playing the audio of the currently selected place; kept up to
     * date by updateFollowingState.
     */
    private val _playingState = MutableStateFlow(false)
    private val _showAudioSwitchConfirmation = MutableStateFlow(false)
    private val _selectedPlace = MutableStateFlow<PlaceListItem?>(null)
    private val _detailsExpanded = MutableStateFlow(false)
    private val _cameraFollowing = MutableStateFlow(true)
    /**
     * The only input that changes playback flags here; the ViewModel never writes it, it only
     * reads and collects it.
     */
    private val rawAudioServiceState: StateFlow<AudioBackgroundServiceState?> =
        backgroundServiceContext.audioServiceState
    /**
     * Used as the key for both permission checks and for cancelling a pending request.
     */
    private val mapOrientation = NavigationMode.Orientation

    /**
     * Compose state with the selected place's marker; its value at map creation is handed to the
     * style loader, and updateSelectedMarker keeps it in step with the selected card.
     */
    val selectedPlaceLabel: MutableState<MapPoint?> = mutableStateOf(null)

    /**
     * Assigned in init rather than at declaration because it is built from getRoutes, which
     * subclasses may override.
     */
    private val points: MutableStateFlow<List<ItemGroup>>

    protected val selectedPlace: MutableStateFlow<PlaceListItem?>
        get() = _selectedPlace

    protected val cameraFollowing: MutableStateFlow<Boolean>
        get() = _cameraFollowing

    protected val detailsExpanded: MutableStateFlow<Boolean>
        get() = _detailsExpanded

    /**
     * getRoutes runs while the base constructor executes, before a subclass's own properties are
     * initialised.
     */
    init {
        rawUiState.value = permissionsManager.isAllowed(mapOrientation)
        points = MutableStateFlow(
            getRoutes().map {
                // Each route becomes one line whose id is the route id as text and whose points
                // come from the route's groupName.
                ItemGroup(
                    idPoint = it.id.toString(),
                    iconPoint = it.icon,
                    points = it.groupName.split("|").filter { it.isNotEmpty() }.map {
                        it.split(",").let { LatLngPoint(latitude = it[0].toDouble(), longitude = it[1].toDouble()) }
                    },
                )
            },
        )
        // Sets the flags from the service's current value before any collector runs, so the first
        // UI state is already consistent.
        updateFollowingState()

        // Collecting a StateFlow delivers its current value first, then every change, for as long
        // as viewModelScope lives.
        viewModelScope.launch {
            rawAudioServiceState.collect { updateFollowingState() }
        }
    }

    /**
     * Derives the playback flags from the service state and drops a selection whose audio is not
     * the one playing.
     */
    private fun updateFollowingState() {
        val state = rawAudioServiceState.value
        if (state != null) {
            // Example: the service is playing audio 7 and the selected place has audio 7, so the
            // flag is true. If the selected place has audio 9, or the service is paused on 7, it
            // is false.
            val newState = (state.audioState == PlaybackState.PLAYING && _selectedPlace.value?.audioFileId == state.audioFileId)
            _playingState.value = newState
            _selectedPlaceId.value = state.audioFileId

            // Only a playing service clears a mismatched selection; a paused or stopped service
            // leaves the selected card in place.
            if (state.audioState == PlaybackState.PLAYING) {
                if (_selectedPlace.value?.audioFileId != state.audioFileId) {
                    _selectedPlace.value = null
                }
            }
        } else {
            _playingState.value = false
            _selectedPlaceId.value = null
        }
    }

    /**
     * Returns null when there is no Activity, when it is finishing, or once markMapReady has run.
     * The pending show-on-map id is consumed in every case, including when no map is built.
     */
    fun createMapView(placePoints: List<MapPoint>, mapInitiated: (MapView, Style) -> Unit): MapView? {
        val showOnMapId = consumeShowOnMapId()
        val hasShowOnMapId = showOnMapId != null
        var mapView: MapView? = null
        if (appContext.activity.value != null && !needsPointReinit) {
            val currentActivity = appContext.activity.value
            if (currentActivity != null && !currentActivity.isFinishing) {
                val activity: Activity = appContext.requireActivity()
                val view = MapView(activity)
                mapView = view
                val mapboxMap = view.getMapboxMap()
                // Loading is asynchronous: the loader receives the markers, the selected label,
                // the callback and the show-on-map id, and runs once the style is ready.
                mapboxMap.loadStyleUri(
                    "mapbox://styles/mapbox/outdoors-v11",
                    MapStyleLoader(mapboxMap, this, placePoints, activity, false, selectedPlaceLabel.value, mapInitiated, view, showOnMapId),
                )
                view.logo.updateSettings { enabled = false }
                view.scalebar.updateSettings { enabled = false }
                view.location.updateSettings(LocationPuckConfigurer(activity))
            }
        }
        return mapView
    }

    /**
     * Looks the drawable up by its resource name at runtime. An unknown name gives id 0, and
     * decodeResource then returns null.
     */
    private fun addImage(style: Style, drawableName: String, imageId: String, activity: Activity) {
        val resourceId = activity.resources.getIdentifier(drawableName, "drawable", activity.packageName)
        val bitmap: Bitmap = BitmapFactory.decodeResource(activity.resources, resourceId)
        style.addImage(imageId, bitmap, false)
    }

    /**
     * The source must be added before the layer that names it; updateSelectedSource then fills it
     * with the current selection.
     */
    fun addSelectedLayer(style: Style, selectedPlace: MapPoint?) {
        style.addSource(geoJsonSource("selected.geojson.source"))
        style.addLayer(symbolLayer("SelectedLayer", "selected.geojson.source", SelectedIconLayerConfig))
        updateSelectedSource(style, selectedPlace)
    }

    /**
     * Expects the selected source to exist whenever a style is passed, because the cast fails on a
     * missing source; buildPlaceList(mapView, selected) checks for it before calling. A null style
     * does nothing.
     */
    private fun updateSelectedSource(style: Style?, selectedPlace: MapPoint?) {
        if (style != null) {
            val source = style.getSource("selected.geojson.source") as GeoJsonSource
            val featureCollection = if (selectedPlace != null) {
                FeatureCollection.fromFeatures(listOfNotNull(selectedPlace.toFeature()))
            } else {
                FeatureCollection.fromFeatures(listOf())
            }
            source.featureCollection(featureCollection)
        }
    }

    /**
     * Each call builds a new combined flow; stateIn keeps it running for 5 seconds after the last
     * subscriber leaves and starts it from initialUiState.
     */
    fun getInitialStateFlow(): StateFlow<MapUiState> =
        combine(
            mapPoints,
            points,
            rawUiState,
            _locationEnabled,
            _selectedPlace,
            _playingState,
            _selectedPlaceId,
            _showAudioSwitchConfirmation,
            _detailsExpanded,
            _cameraFollowing,
        ) { placePoints, routes, permissionGranted, locationEnabled, place, isPlaying, playingAudioId,
            showAudioSwitchConfirmation, detailsExpanded, cameraFollowing ->
            MapUiState(
                placePoints,
                routes,
                permissionGranted,
                locationEnabled,
                place,
                isPlaying,
                playingAudioId,
                showAudioSwitchConfirmation,
                detailsExpanded,
                cameraFollowing,
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialUiState())

    /**
     * A snapshot of the same ten values in the same order as the combined flow, without
     * subscribing to anything.
     */
    fun currentUiState(): MapUiState = MapUiState(
        mapPoints.value,
        points.value,
        rawUiState.value,
        _locationEnabled.value,
        _selectedPlace.value,
        _playingState.value,
        _selectedPlaceId.value,
        _showAudioSwitchConfirmation.value,
        _detailsExpanded.value,
        _cameraFollowing.value,
    )

    /**
     * Always rebuilds the marker list when a map view is given; only after markMapReady are the
     * markers also written into the style's "geojson.source".
     */
    fun updatePoints(mapView: MapView?) {
        if (mapView != null) {
            mapPoints.value = buildPlaceList()
            val value = mapPoints.value
            if (needsPointReinit) {
                Log.v("CleverGuide", "PointList reinitialized")
                val source = mapView.getMapboxMap().getStyle()?.getSource("geojson.source")
                // When the style is not loaded yet or the source has another type, only the flow
                // is updated.
                if (source != null && source is GeoJsonSource) {
                    val featureCollection = FeatureCollection.fromFeatures(value.toFeatures())
                    source.featureCollection(featureCollection)
                }
            }
        }
    }

    /**
     * Places without a marker are ignored. itemTap true keeps an already selected place selected
     * instead of toggling it off. keepAudio true leaves other audio playing.
     */
    private suspend fun selectPlace(place: Place, itemTap: Boolean, keepAudio: Boolean) {
        if (mapPoints.value.none { it.id == place.id }) {
            return
        }
        // The label number is the place's position in getPlaces, or in all guide places when
        // getPlaces lacks it, counted from 1. For example, the third place of a subclass's list is
        // shown as "3. Name".
        val index = (if (getPlaces().indexOf(place) > -1) getPlaces() else guide.places).indexOf(place) + 1
        val imageId = place.imageIds?.firstOrNull()
        val imagePath = if (imageId != null) fileStorageManager.getImagePath(imageId) else null
        // Every guide route that contains the place is listed on the card with its number and
        // colour from the route manager.
        val routes = guide.routes.filter { it.placeIds.contains(place.id) }.map {
            PlaceRoute(it.id, routeManager.getRouteNumber(it), it.name, it.description, routeManager.getRouteColor(it))
        }

        // Another audio is loaded in the service: stop it unless asked to keep it
        val audioState = rawAudioServiceState.value
        // A service with no state, or one already holding this place's audio, is left alone.
        if (audioState != null && audioState.audioFileId != place.audioFileId && !keepAudio) {
            stopAudio()
        }

        // A tap on the already selected place clears the selection
        val currentPlace = _selectedPlace.value
        if (currentPlace != null && currentPlace.id == place.id && !itemTap) {
            hideSelectedPlaceAndStopAudio()
            updateSelectedSource(getMapView()?.getMapboxMap()?.getStyle(), null)
            return
        }

        // The card is set before the marker and the map source, so updateSelectedMarker finds the
        // new id.
        _selectedPlace.value = PlaceListItem(place.id, "$index. ${place.name}", imagePath, routes, place.audioFileId, "", 0f, null)
        updateSelectedMarker()
        updateSelectedSource(
            getMapView()?.getMapboxMap()?.getStyle(),
            MapPoint(id = place.id, point = LatLngPoint(place.latitude, place.longitude)),
        )
    }

    /**
     * Entry point for selection by place id, which subclasses may override; it defaults to no item
     * tap and no kept audio.
     */
    open suspend fun selectPlaceDefault(place: Int, itemTap: Boolean = false, keepAudio: Boolean = false) {
        selectPlace(place, itemTap, keepAudio)
    }

    /**
     * Used for places opened from elsewhere: the place is selected as an item tap with its audio
     * kept, so a repeated call never clears it.
     */
    suspend fun showPlace(placeId: Int?) {
        if (placeId == null) {
            return
        }
        val place = placeManager.findPlace(placeId)
        if (place != null) {
            selectPlace(place, true, true)
        }
    }

    /**
     * Also switches the process default locale and the Activity's resource configuration to the
     * guide language, every time it is called.
     */
    fun setCustomMapCenter(mapView: MapView, placeId: Int?) {
        // Applies the guide language to the app resources
        val context: Context = appContext.requireActivity()
        val language = appContext.language
        val resources = context.resources
        val locale = Locale(language)
        val configuration = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, resources.displayMetrics)

        if (placeId != null) {
            // first throws when the guide has no place with this id.
            val place = guideRepository.requireGuide().places.first { it.id == placeId }
            viewModelScope.launch {
                // Centres the camera at zoom 17 before selecting, then selects as an item tap, so
                // the place stays selected even if it already was.
                mapView.getMapboxMap().setCamera(
                    CameraOptions.Builder()
                        .center(
                            Point.fromLngLat(place.longitude, place.latitude),
                        )
                        .zoom(17.0)
                        .build(),
                )
                selectPlaceDefault(place.id, true)
            }
        }
    }

    open suspend fun stopAudio() {
        backgroundManager.stop(false)
    }

    /**
     * Stops audio before clearing the card, and then sets the marker label to null through
     * updateSelectedMarker.
     */
    protected open suspend fun clearSelection() {
        stopAudio()
        _selectedPlace.value = null
        updateSelectedMarker()
    }

    /**
     * The label is null when nothing is selected or when the selected id is not among the guide's
     * places.
     */
    private fun updateSelectedMarker() {
        val place = guide.places.firstOrNull {
            val current = _selectedPlace.value
            current != null && it.id == current.id
        }
        selectedPlaceLabel.value = place?.let { MapPoint(id = it.id, point = LatLngPoint(it.latitude, it.longitude)) }
    }

    fun onMapClick() {
        // While the service plays with an active route, map taps keep the current selection.
        if (backgroundServiceContext.isPlaying() && backgroundServiceContext.serviceState?.activeRoute != null) {
            return
        }
        viewModelScope.launch {
            hideSelectedPlaceAndStopAudio()
            updateSelectedSource(getMapView()?.getMapboxMap()?.getStyle(), null)
        }
    }

    // Tap on marker
    fun onMarkerClick(idPoint: Int) {
        selectedIndex = idPoint
        // The dialog is asked for only when the selected place's own audio is playing and the
        // route-synced preference is not set; in every other case the tapped place is selected at
        // once.
        if (_playingState.value && _selectedPlace.value != null && !preferenceRepository.isRouteSynced) {
            _showAudioSwitchConfirmation.value = true
        } else {
            viewModelScope.launch {
                selectPlaceDefault(idPoint)
            }
        }
    }

    /**
     * Drops any request still pending for mapOrientation and reads the permission state again, so
     * the UI shows the result after the system dialog closes.
     */
    fun requestLocationPermission() {
        with(permissionsManager) {
            cancelPending(mapOrientation)
            rawUiState.value = isAllowed(mapOrientation)
        }
    }

    fun pauseAudio() {
        viewModelScope.launch {
            backgroundManager.pause()
        }
    }

    fun playAudio() {
        // Without a selected place that has audio, nothing is reported or played.
        _selectedPlace.value?.audioFileId ?: return

        viewModelScope.launch {
            YandexMetrica.reportEvent(
                "play on map",
                mapOf(
                    "audio_id" to (_selectedPlace.value?.audioFileId ?: ""),
                    "place_name" to _selectedPlace.value?.name.orEmpty(),
                ),
            )
            // Resumes when the service reports playing and starts a new playback otherwise; the
            // audio id in both cases is the selected place's.
            if (backgroundServiceContext.isPlaying()) {
                backgroundManager.resume(_selectedPlace.value!!.audioFileId!!)
            } else {
                backgroundManager.play(_selectedPlace.value!!.audioFileId!!)
            }
        }
    }

    /**
     * Does nothing when no place is selected or its id is not in the guide; otherwise hands the
     * place's coordinates to the maps service.
     */
    fun showRoute() {
        guide.places.firstOrNull {
            val current = _selectedPlace.value
            current != null && it.id == current.id
        }?.let {
            viewModelScope.launch {
                YandexMetrica.reportEvent("Show directions for map")
                mapsService.showDirections(it.latitude, it.longitude)
            }
        }
    }

    fun skipAudio() {
        // Skipping needs a selected place with audio, although the skip itself goes to whatever
        // the service is playing.
        _selectedPlace.value?.audioFileId ?: return
        viewModelScope.launch {
            backgroundManager.skip()
        }
    }

    // Continue with the tapped place despite the playing audio
    fun stopShowingAudioSwitchConfirmation() {
        // Sets the route-synced preference, so the dialog condition in onMarkerClick no longer
        // holds, then selects the place held in selectedIndex.
        viewModelScope.launch {
            preferenceRepository.markRouteSynced()
            selectPlaceDefault(selectedIndex)
        }
    }

    fun hideAudioSwitchConfirmation() {
        _showAudioSwitchConfirmation.value = false
    }

    /**
     * By default a route may be opened only while the service is not playing.
     */
    open fun canOpenRoute(routeId: Int): Boolean = !backgroundServiceContext.isPlaying()

    open fun openSelectedPlace() {
        val current = _selectedPlace.value
        if (current != null) {
            // The destination is the place screen's route with the place id appended, for example
            // ".../12" for place 12.
            navigator.navigate(NavigationScreen.Place.route + "/" + current.id)
        }
    }

    fun openRoute(routeId: Int) {
        // Goes through canNavigate, so a subclass override of either canNavigate or canOpenRoute
        // decides.
        if (canNavigate(routeId)) {
            navigator.navigate(NavigationScreen.Route.route + "/" + routeId)
        }
    }

    /**
     * Read-and-clear: the first call returns the pending id and clears the holder, so a second
     * call returns null until a new id is set.
     */
    fun consumeShowOnMapId(): Int? {
        var placeId: Int? = null
        if (showOnMapContext.value != null) {
            placeId = showOnMapContext.value
            showOnMapContext.value = null
        }
        return placeId
    }

    fun flyToCurrentLocation() {
        viewModelScope.launch {
            // When the map is not ready, waits 200 ms once and retries; if it is still null,
            // nothing happens.
            if (getMapView() == null) delay(200)
            getMapView()?.let {
                // Get the location component
                val locationComponentPlugin = it.location

                // Add the event listener for when the location indicator position changes
                locationComponentPlugin.addOnIndicatorPositionChangedListener(FocusLocationListener(it))
            }
        }
    }

    /**
     * Uses the first guide route that contains the place, lowercases its icon and drops the first
     * character, for example "XRoute" becomes "route". An empty icon string throws.
     */
    fun getRouteIcon(point: MapPoint): String? {
        val route = guide.routes.firstOrNull { it.placeIds.contains(point.id) }
        if (route?.icon != null) {
            return route.icon!!.lowercase(Locale.ROOT).substring(1)
        }
        return null
    }

    /**
     * Named mapViewOrNull for the JVM so it does not clash with the getter of the abstract mapView
     * property.
     */
    @JvmName("mapViewOrNull") fun getMapView(): MapView? = mapView

    val mapPoints: MutableStateFlow<List<MapPoint>> get() = placesFlow

    open fun initialUiState(): MapUiState = currentUiState()

    open fun getPlaces(): List<Place> = getPlaces2()

    open fun getRoutes(): List<Route> = getRoutes2()

    /**
     * Builds one marker per guide place, whichever subclass overrides getPlaces.
     */
    open fun buildPlaceList(): List<MapPoint> {
        val categories = guide.categories ?: emptyList()
        val placePoints = ArrayList<MapPoint>()
        for (place in guide.places) {
            val point = MapPoint(
                id = place.id,
                point = LatLngPoint(place.latitude, place.longitude),
                categoryId = place.categoryId,
            )
            // Keeps the marker's default icon when no route contains the place.
            point.icon = getRouteIcon(point) ?: point.icon
            // A category icon takes precedence over the route icon
            val category = categories.firstOrNull { place.categoryId != null && it.id == place.categoryId }
            // A matching category always marks the icon as not coming from a route, even when the
            // category has no icon of its own; in that case the route icon stays.
            if (category != null) {
                point.isRouteIcon = false
                if (category.icon != null) {
                    point.icon = category.icon!!
                }
            }
            placePoints.add(point)
        }
        return placePoints
    }

    // The names under which the subclasses, the style loader, the cluster callbacks and the map
    // screens reach the members above.

    /** The place markers, as the subclass builds them with buildPlaceList. */
    abstract val placesFlow: MutableStateFlow<List<MapPoint>>

    /** The map view the subclass creates with initMaps (null without an Activity). */
    abstract val mapView: MapView?

    /** The screen state, from the subclass's getCurrentState. */
    abstract val uiState: StateFlow<MapUiState>

    /**
     * Each call builds a new combined flow through getInitialStateFlow, and so does every read of
     * currentState.
     */
    @JvmName("currentStateFlow")
    fun getCurrentState(): StateFlow<MapUiState> = getInitialStateFlow()

    val currentState: StateFlow<MapUiState> get() = getCurrentState()

    @JvmName("combinedStateFlow")
    fun getCombinedState(): StateFlow<MapUiState> = uiState

    val combinedState: StateFlow<MapUiState> get() = getCombinedState()

    /**
     * Same result as createMapView, including the consumed show-on-map id.
     */
    fun initMaps(placePoints: List<MapPoint>, mapInitiated: (MapView, Style) -> Unit): MapView? =
        createMapView(placePoints, mapInitiated)

    /** The route lines. */
    val pointsFlow: StateFlow<List<ItemGroup>> get() = points

    fun addMarkerImage(style: Style, drawableName: String, imageId: String, activity: Activity) =
        addImage(style, drawableName, imageId, activity)

    /** The style has loaded: from now on updatePoints also pushes the markers into the map. */
    fun markMapReady() {
        // Set once the style has loaded; it also stops createMapView from building further maps.
        needsPointReinit = true
    }

    fun setLocaleAndCenter(mapView: MapView, placeId: Int?) = setCustomMapCenter(mapView, placeId)

    fun consumePendingShowOnMapId(): Int? = consumeShowOnMapId()

    fun refreshPoints(mapView: MapView?) = updatePoints(mapView)

    /**
     * The screen has started again: rebuilds the markers, shows [selected] as the selected one (when
     * the map has loaded) and centres on a place sent to the map meanwhile ("show on map").
     */
    fun buildPlaceList(mapView: MapView?, selected: MapPoint?) {
        // Also refreshes the marker flow when mapView is null; the map's sources are touched only
        // when the style is loaded.
        updatePoints(mapView)
        val style = mapView?.getMapboxMap()?.getStyle()
        if (style?.getSource("selected.geojson.source") != null) {
            updateSelectedSource(style, selected)
        }
        if (mapView != null) {
            // The pending id is consumed only when a map view exists, so it survives a call
            // without one.
            consumeShowOnMapId()?.let { setCustomMapCenter(mapView, it) }
        }
    }

    /** The selected place's card. */
    val selectedPlaceFlow: MutableStateFlow<PlaceListItem?> get() = _selectedPlace

    /**
     * Returns the same flow as the selectedPlaceFlow property.
     */
    fun selectedPlaceFlow(): MutableStateFlow<PlaceListItem?> = _selectedPlace

    /** The selected place's marker. */
    val selectedItem: MutableState<MapPoint?> get() = selectedPlaceLabel

    val selectedLabel: MapPoint? get() = selectedPlaceLabel.value

    fun audioServiceStateFlow(): StateFlow<AudioBackgroundServiceState?> = rawAudioServiceState

    /**
     * Re-derives the playback flags on demand, outside the collector started in init.
     */
    fun syncAudioStateFlows() = updateFollowingState()

    /** Selects the place whose audio is [audioFileId] (nothing for null). */
    fun onPlaceSelected(audioFileId: Int?) {
        viewModelScope.launch {
            // The number is resolved through findPlaceByOrder and then shown through showPlace, so
            // the selection is an item tap with audio kept; no match selects nothing.
            showPlace(audioFileId?.let { placeManager.findPlaceByOrder(it) }?.id)
        }
    }

    /** The filter events the navigator sent last (the route map collects them here). */
    val navigationEventFlow = MutableStateFlow<FilterState?>(null)

    /** The route map's "show all places" setting. */
    val showAllPlacesFlow: Flow<Boolean> get() = preferenceRepository.showAllPlacesOnRouteMapFlow

    /**
     * Same as getRouteIcon: the first matching route's icon, lowercased and without its first
     * character.
     */
    fun findRouteLabel(point: MapPoint): String? = getRouteIcon(point)

    val context: SettingsViewModel2 get() = appContext

    /** The places whose markers are numbered (all of the guide's; the route map: its route's). */
    open fun getPlaces2(): List<Place> = guide.places

    /** The routes drawn as lines (all of the guide's; the route map: its own). */
    open fun getRoutes2(): List<Route> = guide.routes

    /** Opens the selected place's page. */
    open fun navigateToRouteMap() = openSelectedPlace()

    /**
     * Default behaviour stops audio and clears the card and the marker label; callers that also
     * clear the map's selected source do so themselves.
     */
    open suspend fun hideSelectedPlaceAndStopAudio() = clearSelection()

    /**
     * Resolves the id through the place manager; an unknown id selects nothing and leaves the
     * current selection.
     */
    open suspend fun selectPlace(placeId: Int, itemTap: Boolean, keepAudio: Boolean) {
        placeManager.getPlace(placeId)?.let { selectPlace(it, itemTap, keepAudio) }
    }

    /** Waits until the background service may be driven (nothing to wait for here). */
    open suspend fun awaitBackground() {}

    /** Whether a route chip may open its route. */
    open fun canNavigate(routeId: Int): Boolean = canOpenRoute(routeId)

    /**
     * Same result as onMarkerClick, including the confirmation dialog check.
     */
    fun markerClick(idPoint: Int) = onMarkerClick(idPoint)

    fun mapClick() = onMapClick()

    /**
     * Same result as playAudio: nothing without a selected place that has audio.
     */
    fun play() = playAudio()

    fun pause() = pauseAudio()

    fun skip() = skipAudio()

    fun goToRoute(routeId: Int) = openRoute(routeId)

    fun goToPlace() = navigateToRouteMap()

    fun stopShowingAudioSwitchDismiss() = hideAudioSwitchConfirmation()

    /**
     * Same result as requestLocationPermission: the pending request is dropped and the permission
     * state is read again.
     */
    fun onRequestPermissionClosing() = requestLocationPermission()

    /** The map has flown to the user's position. */
    fun focusCurrentLocationEnded() {
        // Only clears the flag; the camera and the position listener added by flyToCurrentLocation
        // are not touched here.
        _locationEnabled.value = false
    }
}
