/*
 * Shows one guide route on a Mapbox map. The route's places become markers, and each route place
 * gets a circular audio zone, drawn as a filled polygon with a speaker symbol at its center. The
 * route is resolved once from the saved "routeId" and cached, and building the initial marker list
 * at construction fills that cache. When the map style is set up, the zone and speaker sources and
 * layers are added and then shown or hidden from the audio-enabled flag. Selection changes
 * recompute the zones so the selected place's zone takes the tertiary color, while service states
 * and the show-all-places setting update the selected marker's expanded flag and rebuild the
 * marker list.
 */
package com.quavimex.cleverguide.ui.route.map

import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.archive.GuideLoader
import app.archive.PreferenceRepository
import app.download.AudioBackgroundServiceContext
import app.download.BackgroundManager
import app.map.root.BaseMapViewModel
import app.model.LatLngPoint
import app.model.MapPoint
import app.model2.AudioZone
import app.service.AnalyticsService
import app.service.Destination
import app.service.FileStorageManager
import app.service.GateController
import app.service.MapsService
import app.service.NavigationEvents
import app.service.NullableIntHolder
import app.service.RoutePlaceIndexer
import app.service.RouteSelector
import app.service.SettingsViewModel2
import app.service2.AudioBackgroundServiceStateWithExtra
import app.service2.AudioServiceState
import app.theme.tokens.AppColors
import com.quavimex.common.entity.Place
import com.quavimex.common.entity.Route
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.extension.style.utils.ColorUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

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
    /**
     * Filled on the first read of selectedRoute. Because placesFlow's initializer calls
     * buildPlaceList, which reads selectedRoute, this field is already set once construction
     * finishes.
     */
    private var cachedRoute: Route? = null

    /**
     * Audio zones of the route, rebuilt by updateAudioZones; the map setup reads them to fill the
     * zone and speaker sources.
     */
    val selectedPlaceState = mutableStateOf<List<AudioZone>>(emptyList())
    /**
     * Starts from the service's current flag, and setLayersVisible overwrites it whenever layer
     * visibility is applied.
     */
    val audioEnabledState = mutableStateOf(backgroundServiceContext.isAudioEnabled())

    /**
     * Declared above placesFlow because buildPlaceList, called from that initializer, reads it;
     * later values come from showAllPlacesFlow in init.
     */
    private val showOtherPlacesState = mutableStateOf(
        preferenceRepository.showAllPlacesOnRouteMap
    )

    /**
     * The initial markers are built during construction, which also resolves and caches
     * selectedRoute.
     */
    override val placesFlow: MutableStateFlow<List<MapPoint>> =
        MutableStateFlow(
            buildPlaceList()
        )

    /**
     * The setup lambda adds the zone source and fill layer, then the speaker source and symbol
     * layer, and then applies visibility.
     */
    override val mapView: MapView? =
        createMapView(placesFlow.value) { view, style ->
            fun addAudioZoneLayer() {
                // Adds the audiozone source only if the style lacks it, then replaces its data, so
                // running it again never adds a second zone source.
                fun createAudioZoneSource() {
                    // Each zone becomes one polygon with a single closed ring of its circle
                    // points, tagged with a "color" property for the fill layer.
                    val features = selectedPlaceState.value.map { zone ->
                        Feature.fromGeometry(
                            Polygon.fromLngLats(
                                listOf(
                                    zone.circleInCoordinates.map {
                                        Point.fromLngLat(it.longitude, it.latitude)
                                    }
                                )
                            )
                        ).apply {
                            // The zone's hex color is parsed and rewritten as an rgba string,
                            // which the fill layer reads through get("color").
                            addStringProperty(
                                "color",
                                ColorUtils.colorToRgbaString(Color.parseColor(zone.color))
                            )
                        }
                    }

                    var source = style.getSource("audiozone.source") as GeoJsonSource?
                    if (source == null) {
                        // Создаем источник только если он не существует
                        style.addSource(
                            geoJsonSource("audiozone.source")
                        )
                        // Looked up again after adding, so the data below goes into the source the
                        // style now holds.
                        source = style.getSource("audiozone.source") as GeoJsonSource?
                    }

                    // Обновляем данные в источнике
                    source?.featureCollection(
                        FeatureCollection.fromFeatures(features)
                    )
                }

                createAudioZoneSource()
                // Placed below "UnclusteredLayer" in draw order, so that layer renders over the
                // zones.
                style.addLayerBelow(
                    fillLayer("AudioZoneLayer", "audiozone.source") {
                        // Each polygon takes its fill from its own "color" property, which lets
                        // the selected zone differ from the rest.
                        fillColor(get("color"))
                        FillLayerConfig(this)
                    }, "UnclusteredLayer"
                )
            }

            fun addSpeakerLayer() {
                fun createSpeakerSource() {
                    // One point per zone center, taken from the zones present when the map is set
                    // up.
                    val symbolFeatures = selectedPlaceState.value.map { zone ->
                        Feature.fromGeometry(
                            Point.fromLngLat(zone.center.longitude, zone.center.latitude)
                        )
                    }

                    style.addSource(
                        geoJsonSource("speaker.source") {
                            featureCollection(FeatureCollection.fromFeatures(symbolFeatures))
                            SpeakerGeoJsonSourceConfig(ArrayList(symbolFeatures))(this)
                        }
                    )
                }

                createSpeakerSource()

                style.addLayerBelow(
                    symbolLayer("SpeakerLayer", "speaker.source") {
                        // Speaker icons are drawn even where they collide with other symbols.
                        iconAllowOverlap(true)
                        SpeakerSymbolLayerConfig(this)
                    }, "UnclusteredLayer"
                )
            }

            // The route's zones are computed first: the zone and speaker sources are made from them.
            updateAudioZones()
            addAudioZoneLayer()
            addSpeakerLayer()

            // Обновляем видимость слоев при настройке карты
            val mapboxMap = view.getMapboxMap()
            // The stored flag is applied first; setLayersVisible below then stores and applies the
            // service's current flag, and that second value is the one that stays in effect.
            val visible = audioEnabledState.value
            val currentStyle = mapboxMap.getStyle()
            val zoneLayer = currentStyle?.getLayer("AudioZoneLayer")
            val speakerLayer = currentStyle?.getLayer("SpeakerLayer")
            zoneLayer?.visibility(if (visible) Visibility.VISIBLE else Visibility.NONE)
            speakerLayer?.visibility(if (visible) Visibility.VISIBLE else Visibility.NONE)
            setLayersVisible(view, backgroundServiceContext.isAudioEnabled())

            // Обновляем аудиозоны на карте
            updateAudioZones()
        }

    override val uiState = currentState

    val screenStateFlow = combinedState

    /**
     * Resolved from the saved "routeId" (0 when absent) on first access. first throws
     * NoSuchElementException if the guide has no route with that id, and once found, the route
     * stays cached.
     */
    val selectedRoute: Route
        get() {
            if (cachedRoute == null) {
                val routeId = savedStateHandle.get<Int>("routeId") ?: 0
                cachedRoute = guideRepository.requireGuide()
                    .routes
                    .first { it.id == routeId }
            }
            return cachedRoute!!
        }

    init {
        viewModelScope.launch {
            navigator.events.collect { event ->
                navigationEventFlow.value = event
            }
        }

        viewModelScope.launch {
            // Each service state update re-derives whether the selected marker is expanded.
            backgroundServiceContext.state.collect { state ->
                updateSelectionState(state)
            }
        }

        // Applies the current state directly as well, without waiting for an emission from the
        // flow.
        updateSelectionState(backgroundServiceContext.currentState())

        // A change of the setting also reaches the map's markers.
        viewModelScope.launch { TrackShowAllPlacesChanges(this@MapViewModel).run() }

        viewModelScope.launch {
            // Keeps the local copy in step with the setting and rebuilds the markers, since
            // buildPlaceList checks showOtherPlacesState to decide whether non-route places are
            // appended.
            showAllPlacesFlow.collect { data ->
                showOtherPlacesState.value = data
                // Пересоздаем список мест при изменении настройки
                placesFlow.value = buildPlaceList()
            }
        }
    }

    /**
     * Recomputes the route's zones, puts the selected place last, and pushes the polygons into the
     * audiozone source; it does nothing while mapView is null.
     */
    private fun updateAudioZones() {
        val zonesState: MutableState<List<AudioZone>>? = selectedPlaceState
        val view: MapView? = mapView
        if (zonesState == null || view == null) return

        // The selected marker's rank is matched against place ids across the whole guide, not only
        // the route.
        val selectedPlace = guide.places.firstOrNull { place ->
            val selected = selectedPlaceFlow.value
            selected != null && place.id == selected.rank
        }

        // Example: route places A, B, C with B selected give [A, C, B], where A and C use the
        // primary color and B is appended last in the tertiary color. With nothing selected, all
        // three are primary and nothing is appended.
        zonesState.value = getPlaces2().filter {
            !(selectedPlace != null && it.id == selectedPlace.id)
        }.mapNotNull { place ->
            createAudioZone(place, ComposeColor(AppColors.getPrimaryColor().toULong()))
        }.toMutableList().apply {
            createAudioZone(selectedPlace, ComposeColor(AppColors.getTertiaryColor().toULong()))?.let { zone ->
                add(zone)
            }
        }.toList()

        // Same conversion as in the map setup: one closed ring per zone, plus an rgba "color"
        // property.
        val features = zonesState.value.map { zone ->
            Feature.fromGeometry(
                Polygon.fromLngLats(listOf(
                    zone.circleInCoordinates.map {
                        Point.fromLngLat(it.longitude, it.latitude)
                    }
                ))
            ).apply {
                addStringProperty(
                    "color",
                    ColorUtils.colorToRgbaString(Color.parseColor(zone.color))
                )
            }
        }

        // getStyle gives null until a style is loaded, in which case the zones stay in
        // selectedPlaceState and reach the map through the setup lambda. Only the zone source is
        // written here; the speaker source keeps the centers set at map setup.
        view.getMapboxMap().getStyle()?.let { style ->
            var source = style.getSource("audiozone.source") as GeoJsonSource?
            if (source == null) {
                // Создаем источник только если он не существует
                style.addSource(
                    geoJsonSource("audiozone.source")
                )
                source = style.getSource("audiozone.source") as GeoJsonSource?
            }

            // Обновляем данные в источнике
            source?.featureCollection(
                FeatureCollection.fromFeatures(features)
            )
        }
    }

    /**
     * Stores the flag, then shows or hides both audio layers; a missing style or layer is skipped.
     */
    private fun setLayersVisible(view: MapView, visible: Boolean) {
        audioEnabledState.value = visible
        val mapboxMap = view.getMapboxMap()
        val isVisible = audioEnabledState.value
        val style = mapboxMap.getStyle()
        val zoneLayer = style?.getLayer("AudioZoneLayer")
        val speakerLayer = style?.getLayer("SpeakerLayer")
        zoneLayer?.visibility(if (isVisible) Visibility.VISIBLE else Visibility.NONE)
        speakerLayer?.visibility(if (isVisible) Visibility.VISIBLE else Visibility.NONE)
    }

    /**
     * Marks the selected marker expanded only when its transfers value is non-null and equals the
     * state's duration. For example, 3 and 3 give true, while 3 and 5 give false. A null state or
     * no selection leaves the flag unchanged.
     */
    private fun updateSelectionState(state: AudioBackgroundServiceStateWithExtra?) {
        if (state != null && selectedPlaceFlow.value != null) {
            val selectedFlag = selectedPlaceFlow.value!!.transfers
            selectedPlaceFlow.value!!.expandedState.value =
                selectedFlag != null && state.duration == selectedFlag
        }
    }

    /**
     * Route places come first, in the route's placeIds order; ids with no matching base point are
     * dropped, and other places are appended after any reversal.
     */
    override fun buildPlaceList(): List<MapPoint> {
        val base = super.buildPlaceList()

        // Example: placeIds [7, 3, 9] with base ids 3, 7, 9, 12 yield [7, 3, 9, 12] when other
        // places show, or [9, 3, 7, 12] when reversed, because 12 is added after the reversal.
        var selectedRoutePlaces = selectedRoute.placeIds
            .mapNotNull { ike ->
                base.firstOrNull { place ->
                    place.id == ike.toInt()
                }
            }
            .map { place ->
                place.selected = true
                // Route markers take the label from findRouteLabel when it returns one, and
                // otherwise keep their icon.
                place.icon = findRouteLabel(place)
                    ?: place.icon
                place
            }
            .toMutableList()

        // Порядок мест маршрута задается настройкой
        if (context.reverseOrderState.value) {
            selectedRoutePlaces = selectedRoutePlaces.reversed().toMutableList()
        }

        if (showOtherPlacesState.value) {
            val otherPlaces = base.filter { place ->
                place.id !in selectedRoute.placeIds
            }.map { place ->
                place.selected = false
                // Non-route markers fall back to "fa-landmark" when the guide has no categories or
                // when their icon does not start with "fa".
                guideRepository.requireGuide().categories.let {
                    if (it.isNullOrEmpty() ||
                                !place.icon.startsWith("fa")) {
                        place.icon = "fa-landmark"
                    }
                }
                place.resetScale()
                place
            }
            selectedRoutePlaces.addAll(otherPlaces)
        }

        return selectedRoutePlaces.map { place ->
            selectedRoutePlaces.indexOf(place)
            place
        }
    }

    /**
     * Zones are built from these places, so only route places get audio zones.
     */
    override fun getPlaces2(): List<Place> {
        return placeManager.placesForRoute(selectedRoute)
    }

    /**
     * Restricts the base class's routes to the selected route alone.
     */
    override fun getRoutes2(): List<Route> {
        return guide.routes.filter { route ->
            route.id == selectedRoute.id
        }
    }

    /**
     * Opens the details of the selected marker's place with the route id as a query; for example,
     * rank 12 on route 4 appends "/12?routeId=4" to the PlaceDetails route. cachedRoute is set
     * during construction, and with no selection nothing happens.
     */
    override fun navigateToRouteMap() {
        val selected = selectedPlaceFlow.value
        if (selected != null) {
            navigator.navigate(Destination.PlaceDetails.route +
                    "/${selected.rank}?routeId=${cachedRoute!!.id}")
        }
    }

    /**
     * The zones are recomputed after the base call, so their colors follow whatever selection that
     * call leaves.
     */
    override suspend fun hideSelectedPlaceAndStopAudio() {
        super.hideSelectedPlaceAndStopAudio()
        updateAudioZones()
    }

    /**
     * After the base selection, the expanded flag and the zone colors are redone from the new
     * selection.
     */
    override suspend fun selectPlace(placeId: Int, fromMap: Boolean, ignoreSelection: Boolean) {
        super.selectPlace(placeId, fromMap, ignoreSelection)
        updateSelectionState(
            backgroundServiceContext.currentState()
        )
        updateAudioZones()
    }

    override suspend fun awaitBackground() {
        backgroundManager.waitFlagInit()
    }

    /**
     * Adds one condition to the base check: a placeId equal to the selected route's id is refused.
     */
    override fun canNavigate(placeId: Int): Boolean {
        return super.canNavigate(placeId)
                && placeId != selectedRoute.id

    }

    /**
     * Approximates the place's audio circle with points on a sphere of Earth's radius and returns
     * it with the color as "#rrggbb"; a null place gives null.
     */
    private fun createAudioZone(
        place: Place?,
        color: ComposeColor
    ): AudioZone? {
        if (place == null) return null
        val center = LatLngPoint(
            place.audioLatitude,
            place.audioLongitude
        )
        val radius = place.audioRadius
        val points = mutableListOf<LatLngPoint>()
        // floor(360 / 8) = 45 steps of 8 degrees. The loop runs 0..45, giving 46 points with
        // bearings 0 to 360, and the closing copy of the first point makes 47 in all.
        val steps = (360.0 / 8.0).let(Math::floor).toInt() // Примерное количество точек для аппроксимации окружности

        val earthRadiusMeters = 6371000.0 // Радиус Земли в метрах

        // Конвертация радиуса в радианы
        val d = radius / earthRadiusMeters
        // d is the angular radius: a 100 m radius gives d = 100 / 6371000 ≈ 1.57e-5 rad, which is
        // about 0.0009 degrees of latitude.
        val lat1 = center.latitude * Math.PI / 180.0
        val lon1 = center.longitude * Math.PI / 180.0

        // Генерация точек окружности
        for (i in 0..steps) {
            val bearing = i * 8.0 * Math.PI / 180.0
            // Spherical destination-point formula: it gives the point at angular distance d along
            // the bearing; at bearing 0 this is lat1 + d due north, with the longitude unchanged.
            val lat2 = asin(
                sin(lat1) * cos(d) + cos(lat1) * sin(d) * cos(bearing)
            )
            val lon2 = lon1 + atan2(
                sin(bearing) * sin(d) * cos(lat1),
                cos(d) - sin(lat1) * sin(lat2)
            )
            points.add(
                LatLngPoint(lat2 * 180.0 / Math.PI, lon2 * 180.0 / Math.PI)
            )
        }

        // Завершение окружности (последняя точка = первая)
        points.add(points[0])

        // Channels are scaled from 0..1 to 0..255 and truncated, so red 1.0, green 0.5 and blue 0
        // give "#ff7f00"; alpha is dropped.
        return String.format(
            "#%02x%02x%02x",
            (color.red * 255.0f).toInt(),
            (color.green * 255.0f).toInt(),
            (color.blue * 255.0f).toInt()
        ).let { colorBranch ->
            AudioZone(
                circleInCoordinates = points,
                center = center,
                color = colorBranch
            )
        }

    }

    /**
     * Service states of any other type cast to null, which the overload above ignores.
     */
    private fun updateSelectionState(state: AudioServiceState?) =
        updateSelectionState(state as? AudioBackgroundServiceStateWithExtra)

    // The names the route map screen (app.mapscreen) and the Track* collectors of this package use.

    /** The selected marker. */
    val voiceConfigState: MutableState<MapPoint?> get() = selectedPlaceLabel

    /** Whether the audio zones and speakers show (a tour runs). */
    fun getAudioFlowOf(): MutableState<Boolean> = audioEnabledState

    /**
     * Returns the live state, so writes through it also change what buildPlaceList sees.
     */
    internal fun showOtherPlaces(): MutableState<Boolean> = showOtherPlacesState

    /**
     * A null view is ignored; otherwise the flag is stored and both audio layers are updated.
     */
    internal fun showLayers(view: MapView?, visible: Boolean) {
        if (view != null) setLayersVisible(view, visible)
    }

    internal fun selectionStateChanged(state: AudioBackgroundServiceStateWithExtra?) = updateSelectionState(state)
}
