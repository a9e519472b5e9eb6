/*
 * Fills in the map once its style has loaded: Russian labels, a tap handler and colored route
 * lines. When there are markers it also adds marker images, a clustered point source, the layers
 * that draw it and an optional camera fit. onStyleLoaded drives all of it, and the private Style
 * extensions share one GeoJSON source, "geojson.source", where cluster features are told apart by
 * point_count and single points by an id property. Layers are added in draw order, so routes lie
 * under markers and cluster counts sit over their circles. The view model supplies routes, images
 * and the selected layer, and it is told when the map is ready.
 */
package app.map.root

import android.app.Activity
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import app.model.MapPoint
import com.quavimex.common.compose.fitCameraToPoints
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.expressions.dsl.generated.all
import com.mapbox.maps.extension.style.expressions.dsl.generated.format
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.gte
import com.mapbox.maps.extension.style.expressions.dsl.generated.has
import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import com.mapbox.maps.extension.style.expressions.dsl.generated.toString
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.utils.ColorUtils
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Handed to the map as the style-loaded callback. skipCameraFit turns the automatic camera fit
 * off, selectedMarker goes to the view model's selected layer, and showOnMapPlaceId is passed on
 * to setLocaleAndCenter.
 */
internal class MapStyleLoader(
    private val map: MapboxMap,
    private val viewModel: BaseMapViewModel,
    private val markers: List<MapPoint>,
    private val activity: Activity,
    private val skipCameraFit: Boolean,
    private val selectedMarker: MapPoint?,
    private val onReady: (MapView, Style) -> Unit,
    private val mapView: MapView,
    private val showOnMapPlaceId: Int?
) : Style.OnStyleLoaded {

    /**
     * Always true, so the source merges nearby points into cluster features carrying point_count,
     * which the cluster layers and count labels read.
     */
    private val clustered: Boolean = true

    /**
     * Adds the single point source that every marker layer names; it has to exist before any of
     * those layers is added.
     */
    private fun Style.addClusteredGeoJsonSource(source: FeatureCollection) {
        addSource(
            geoJsonSource(
                "geojson.source",
                {
                    featureCollection(source)
                    cluster(clustered)
                }
            )
        )
    }

    /**
     * Draws single points. A feature whose "selected" property is true gets "small_icon_selected";
     * any other feature gets the image its "icon" names, which must be registered before this layer
     * renders.
     */
    private fun Style.addUnclusteredLayer(
        id: String
    ) {
        addLayer(
            symbolLayer(id, "geojson.source") {
                visibility(Visibility.VISIBLE)
                // Order labels, opacity and overlap from the features' own properties.
                SymbolLayerConfig(this)

                // A feature with selected true shows small_icon_selected; one with selected false
                // or missing and icon "fa_tree" shows fa_tree.
                iconImage(
                    switchCase {
                        eq {
                            get { literal("selected") }
                            literal(true)
                        }
                        literal("small_icon_selected")
                        get { literal("icon") }
                    }
                )

                // коррекция позиции метки на карту
                iconAnchor(IconAnchor.BOTTOM)

                // Cluster features have no "id" property, so this keeps clusters out of this
                // layer.
                filter(has { literal("id") })
            }
        )
    }

    /**
     * Adds one circle layer per threshold entry in list order, then a text layer printing each
     * cluster's point_count, added last so the numbers draw above the circles. Entries must come
     * in descending key order, because each circle layer's upper bound is the key of the entry
     * before it.
     */
    private fun Style.addClusteredSymbolLayer(
        clusterCounts: Map<Int, Int>
    ) {
        val clusterList = clusterCounts.toList()
        val pointCount = Expression.toNumber(get("point_count"))
        for (index in clusterList.indices) {
            addClusterCircleLayer(clusterList[index], index, clusterList)
        }
        addLayer(
            symbolLayer("CountLayer", "geojson.source") {
                textField(
                    format {
                        formatSection(toString { get { literal("point_count") } })
                    }
                )
                // Labels are placed even when they collide with other symbols, so every cluster
                // circle keeps its number.
                textSize(15.0)
                textColor(Color.WHITE)
                textIgnorePlacement(true)
                textAllowOverlap(true)
            }
        )
    }

    /**
     * Adds the layer "cluster-<key>", which paints clusters whose point_count is at least this
     * entry's key and, after the first entry, below the previous entry's key. With keys 100, 50,
     * 15 and 0, a cluster of 37 points fails 100 and 50, then passes 15 and stays under 50, so
     * only cluster-15 draws it, in that entry's color.
     */
    private fun Style.addClusterCircleLayer(
        entry: Pair<Int, Int>,
        index: Int,
        clusterList: List<Pair<Int, Int>>
    ) {
        val key = entry.first
        addLayer(
            CircleLayer(
                "cluster-$key",
                "geojson.source"
            ).apply {
                // Every band uses the same size, opacity and blur; only the color differs.
                circleRadius(18.0)
                circleColor(entry.second)
                circleOpacity(0.75)
                circleBlur(0.3)

                // The first entry holds the largest count and has no upper bound.
                val filter = if (index == 0) {
                    all {
                        has { literal("point_count") }
                        gte {
                            toNumber { get { literal("point_count") } }
                            literal(key.toLong())
                        }
                    }
                } else {
                    // Later entries get the half-open band from their key up to the previous key,
                    // so bands don't overlap and each cluster matches one layer.
                    all {
                        has { literal("point_count") }
                        gte {
                            toNumber { get { literal("point_count") } }
                            literal(key.toLong())
                        }
                        lt {
                            toNumber { get { literal("point_count") } }
                            literal(clusterList[index - 1].first.toLong())
                        }
                    }
                }
                filter(filter)
            }
        )
    }

    /**
     * Runs in a fixed order: labels, tap handler, routes, marker content, then the readiness
     * calls, which happen whether or not anything was drawn.
     */
    override fun onStyleLoaded(style: Style) {

        // Map labels switch to Russian before any layer is added.
        style.localizeLabels(Locale("ru"))

        // Each tap queries the features rendered at the tapped pixel in the unclustered layer and
        // the four cluster circle layers, and hands them to ClusterQueryCallback. These ids have
        // to match the layer ids built from the threshold pairs below, so changing a key there
        // means changing this list.
        map.addOnMapClickListener(
            object : OnMapClickListener {
                override fun onMapClick(point: Point): Boolean {
                    val mapboxMap = mapView.getMapboxMap()
                    // Check feature at clicked point
                    mapboxMap.queryRenderedFeatures(
                        RenderedQueryGeometry(mapboxMap.pixelForCoordinate(point)),
                        RenderedQueryOptions(
                            listOf(
                                "UnclusteredLayer",
                                "cluster-0",
                                "cluster-15",
                                "cluster-50",
                                "cluster-100"
                            ),
                            null
                        ),
                        ClusterQueryCallback(mapboxMap, viewModel)
                    )
                    // Returning true consumes the tap, so later map click listeners don't get it.
                    return true
                }
            }
        )

        // Each route becomes one line feature; nothing route-related is added when the list is
        // null or empty.
        val routePoints = viewModel.pointsFlow.value
        if (!routePoints.isNullOrEmpty()) {
            val features = routePoints.map { route ->
                val points = route.items.map {
                    // GeoJSON points take longitude first, then latitude.
                    Point.fromLngLat(it.lng, it.lat)
                }
                Feature.fromGeometry(LineString.fromLngLats(points)).apply {
                    // The route's title is parsed as a color, with #74AFAD used when it is null,
                    // and stored as an rgba string; Color.parseColor throws on a string it can't
                    // read.
                    addStringProperty(
                        "color",
                        ColorUtils.colorToRgbaString(
                            Color.parseColor(route.title ?: "#74AFAD")
                        )
                    )
                }
            }
            val featureCollection = FeatureCollection.fromFeatures(features)
            val sourceId = "route.source"
            val layerId = "RoutesLayer"
            // Routes get their own unclustered source and go in before the marker layers, so lines
            // draw beneath markers.
            val source = geoJsonSource(sourceId) {
                featureCollection(featureCollection)
            }
            style.addSource(source)
            style.addLayer(
                lineLayer(layerId, sourceId) {
                    // Each line reads its color from its own feature's color property.
                    lineColor(get { literal("color") })
                    lineWidth(6.0)
                }
            )
        }

        val size = markers.size
        // Marker images, the point source and all point layers exist only when there is at least
        // one marker.
        if (size > 0) {
            // Every image id that a marker's icon property names must be registered here, or the
            // unclustered layer has no image to draw for that marker.
            viewModel.addMarkerImage(style, "small_icon", "74afad", activity)
            viewModel.addMarkerImage(style, "small_icon_3cb44b", "3cb44b", activity)

            viewModel.addMarkerImage(style, "small_icon_e6194b", "e6194b", activity)

            viewModel.addMarkerImage(style, "small_icon_000075", "000075", activity)
            viewModel.addMarkerImage(style, "small_icon_42d4f4", "42d4f4", activity)
            viewModel.addMarkerImage(style, "small_icon_4363d8", "4363d8", activity)
            viewModel.addMarkerImage(style, "small_icon_469990", "469990", activity)
            viewModel.addMarkerImage(style, "small_icon_800000", "800000", activity)

            viewModel.addMarkerImage(style, "small_icon_808000", "808000", activity)
            viewModel.addMarkerImage(style, "small_icon_911eb4", "911eb4", activity)
            viewModel.addMarkerImage(style, "small_icon_9a6324", "9a6324", activity)
            viewModel.addMarkerImage(style, "small_icon_a9a9a9", "a9a9a9", activity)
            viewModel.addMarkerImage(style, "small_icon_aaffc3", "aaffc3", activity)
            viewModel.addMarkerImage(style, "small_icon_bfef45", "bfef45", activity)
            viewModel.addMarkerImage(style, "small_icon_e6194b", "e6194b", activity)
            viewModel.addMarkerImage(style, "small_icon_e6beff", "e6beff", activity)

            viewModel.addMarkerImage(style, "small_icon_f032e6", "f032e6", activity)
            viewModel.addMarkerImage(style, "small_icon_f58231", "f58231", activity)
            viewModel.addMarkerImage(style, "small_icon_fabebe", "fabebe", activity)
            viewModel.addMarkerImage(style, "small_icon_ffd8b1", "ffd8b1", activity)
            viewModel.addMarkerImage(style, "small_icon_ffe119", "ffe119", activity)
            viewModel.addMarkerImage(style, "small_icon_fffac8", "fffac8", activity)

            viewModel.addMarkerImage(style, "fa_camera", "fa-camera", activity)
            viewModel.addMarkerImage(style, "fa_landmark", "fa-landmark", activity)
            viewModel.addMarkerImage(style, "fa_snowboarding", "fa-snowboarding", activity)
            viewModel.addMarkerImage(style, "fa_pepper_hot", "fa-pepper-hot", activity)
            viewModel.addMarkerImage(style, "fa_compact_disc", "fa-compact-disc", activity)
            viewModel.addMarkerImage(style, "fa_camera_movie", "fa-camera-movie", activity)
            viewModel.addMarkerImage(style, "fa_shopping_cart", "fa-shopping-cart", activity)
            viewModel.addMarkerImage(style, "fa_store_alt", "fa-store-alt", activity)
            viewModel.addMarkerImage(style, "fa_prescription_bottle_alt", "fa-prescription-bottle-alt", activity)
            viewModel.addMarkerImage(style, "fa_envelope", "fa-envelope", activity)
            viewModel.addMarkerImage(style, "fa_book_reader", "fa-book-reader", activity)
            viewModel.addMarkerImage(style, "fa_hotel", "fa-hotel", activity)
            viewModel.addMarkerImage(style, "fa_hospital", "fa-hospital", activity)
            viewModel.addMarkerImage(style, "fa_utensils", "fa-utensils", activity)
            viewModel.addMarkerImage(style, "fa_beer", "fa-beer", activity)
            viewModel.addMarkerImage(style, "fa_hamburger", "fa-hamburger", activity)
            viewModel.addMarkerImage(style, "fa_coffee", "fa-coffee", activity)
            viewModel.addMarkerImage(style, "fa_birthday_cake", "fa-birthday-cake", activity)
            viewModel.addMarkerImage(style, "fa_farm", "fa-farm", activity)
            viewModel.addMarkerImage(style, "fa_acorn", "fa-acorn", activity)
            viewModel.addMarkerImage(style, "fa_eye", "fa-eye", activity)
            viewModel.addMarkerImage(style, "fa_wheat", "fa-wheat", activity)
            viewModel.addMarkerImage(style, "fa_water", "fa-water", activity)
            viewModel.addMarkerImage(style, "fa_mountain", "fa-mountain", activity)
            viewModel.addMarkerImage(style, "fa_archway", "fa-archway", activity)
            viewModel.addMarkerImage(style, "fa_umbrella_beach", "fa-umbrella-beach", activity)
            viewModel.addMarkerImage(style, "fa_tree", "fa-tree", activity)
            viewModel.addMarkerImage(style, "fa_monument", "fa-monument", activity)
            viewModel.addMarkerImage(style, "fa_vihara", "fa-vihara", activity)
            viewModel.addMarkerImage(style, "fa_church", "fa-church", activity)
            viewModel.addMarkerImage(style, "fa_mosque", "fa-mosque", activity)
            viewModel.addMarkerImage(style, "fa_landmark", "fa-landmark", activity)
            viewModel.addMarkerImage(style, "fa_train", "fa-train", activity)
            viewModel.addMarkerImage(style, "fa_subway", "fa-subway", activity)
            viewModel.addMarkerImage(style, "fa_bus_alt", "fa-bus-alt", activity)
            viewModel.addMarkerImage(style, "fa_plane_arrival", "fa-plane-arrival", activity)
            viewModel.addMarkerImage(style, "speaker", "speaker", activity)

            // Needed by the unclustered layer's switchCase for any feature whose selected property
            // is true.
            viewModel.addMarkerImage(style, "small_icon_selected", "small_icon_selected", activity)

            // Markers are converted to features and loaded into the clustered source before any
            // layer reading it is added.
            val sourceFeatures = markers.toFeatures()
            val src = FeatureCollection.fromFeatures(sourceFeatures)
            style.addClusteredGeoJsonSource(src)

            // Single points go in before the cluster layers, so cluster circles and counts draw
            // above them.
            style.addUnclusteredLayer("UnclusteredLayer")

            // Only markers with scale 1.0 are used for the camera fit. The coroutine runs in
            // viewModelScope and is cancelled with the view model.
            if (!skipCameraFit) {
                viewModel.viewModelScope.launch {
                    val fullyShownMarkers = markers.filter { it.scale == 1.0 }
                    fitCameraToPoints(map, fullyShownMarkers)
                    // After a 300 ms pause the zoom is read again; at 3.0 or less, say 2.5, the
                    // fit runs a second time, while 3.5 leaves the camera alone.
                    delay(300L)
                    val zoom = map.cameraState.zoom
                    if (zoom <= 3.0) {
                        fitCameraToPoints(map, fullyShownMarkers)
                    }
                }
            }
            // Thresholds in descending order with their colors: 100 or more red, 50 to 99 yellow,
            // 15 to 49 blue, under 15 green. mapOf keeps this insertion order, which the band
            // filters depend on.
            val pairs = arrayOf(
                100 to Color.RED,
                50 to Color.YELLOW,
                15 to Color.BLUE,
                0 to Color.GREEN
            )
            val clusterCounts = mapOf(*pairs)

            style.addClusteredSymbolLayer(clusterCounts)

            // Runs only when there are markers, after every point layer has been added.
            viewModel.addSelectedLayer(style, selectedMarker)
        }
        // These three run on every style load, even with no markers, in this order;
        // showOnMapPlaceId may be null.
        viewModel.markMapReady()
        onReady(mapView, style)
        viewModel.setLocaleAndCenter(mapView, showOnMapPlaceId)
    }
}
