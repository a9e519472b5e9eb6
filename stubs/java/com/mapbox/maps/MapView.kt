// Stand-in for the Mapbox Maps SDK v10.10 map view (com.mapbox.maps.MapView and MapboxMap), which no
// registry serves. It renders no tiles: MapView is a plain FrameLayout holding its MapboxMap and the
// location, logo and scale bar plugins. MapboxMap loads a Style (handed over on the main looper), keeps
// the camera, projects coordinates to view pixels with Web Mercator (512-pixel world at zoom 0) around
// the camera centre, answers rendered-feature queries from the style's GeoJSON sources (respecting each
// queried layer's source, filter, visibility and zoom range, clusters included), fits cameras to
// coordinates and dispatches map clicks: a test or the app calls dispatchMapClick(point) where a user
// would tap.
package com.mapbox.maps

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.logo.LogoPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

class MapView(context: Context) : FrameLayout(context) {
    private val mapboxMap = MapboxMap(this)

    val location = LocationComponentPlugin()
    val logoPlugin = LogoPlugin()
    val scaleBarPlugin = ScaleBarPlugin()

    /** "created", "started", "stopped" or "destroyed", as the host lifecycle drives it. */
    var lifecycleState = "created"
        private set

    init {
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0))
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    fun onStart() {
        lifecycleState = "started"
    }

    fun onStop() {
        lifecycleState = "stopped"
    }

    fun onDestroy() {
        lifecycleState = "destroyed"
    }
}

class MapboxMap internal constructor(private val view: MapView) {
    private var style: Style? = null
    internal val clickListeners = ArrayList<OnMapClickListener>()

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set

    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded) {
        // The style starts with no layers, sources or images of its own: only what the app adds
        // later is there. The real map fetches and parses the style document at the URI and fills
        // the style from it.
        val loaded = Style(styleUri)
        Handler(Looper.getMainLooper()).post {
            style = loaded
            onStyleLoaded.onStyleLoaded(loaded)
        }
    }

    fun getStyle(): Style? = style

    fun setCamera(options: CameraOptions) {
        cameraState = CameraState(options.center ?: cameraState.center, options.zoom ?: cameraState.zoom)
    }

    /** Moves the camera at once and tells the animator listener that the flight started and ended. */
    fun flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
        val listener = animationOptions?.animatorListener
        // The animator is never started and only goes to the listener, so the duration has no
        // effect here; the real map animates the camera over that duration.
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationOptions?.duration ?: 0L)
        listener?.onAnimationStart(animator)
        setCamera(cameraOptions)
        listener?.onAnimationEnd(animator)
    }

    /** Calls the click listeners, newest last, until one handles the click; as a user's tap would. */
    fun dispatchMapClick(point: Point): Boolean = clickListeners.toList().any { it.onMapClick(point) }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val world = worldSize(cameraState.zoom)
        return ScreenCoordinate(
            (mercX(coordinate.longitude()) - mercX(cameraState.center.longitude())) * world + width() / 2.0,
            (mercY(coordinate.latitude()) - mercY(cameraState.center.latitude())) * world + height() / 2.0,
        )
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val world = worldSize(cameraState.zoom)
        return fromMerc(
            mercX(cameraState.center.longitude()) + (pixel.x - width() / 2.0) / world,
            mercY(cameraState.center.latitude()) + (pixel.y - height() / 2.0) / world,
        )
    }

    /** The camera that shows all coordinates inside the padding of the view. */
    fun cameraForCoordinates(
        coordinates: List<Point>,
        padding: EdgeInsets,
        bearing: Double? = null,
        pitch: Double? = null,
    ): CameraOptions {
        if (coordinates.isEmpty()) return CameraOptions.Builder().build()
        // Bearing and pitch are ignored in this stub, whereas the real map fits the coordinates at
        // the given bearing and pitch.
        val xs = coordinates.map { mercX(it.longitude()) }
        val ys = coordinates.map { mercY(it.latitude()) }
        val dx = xs.max() - xs.min()
        val dy = ys.max() - ys.min()
        val fitWidth = (width() - padding.left - padding.right).coerceAtLeast(1.0)
        val fitHeight = (height() - padding.top - padding.bottom).coerceAtLeast(1.0)
        val zoom = min(
            if (dx > 0) log2(fitWidth / (dx * TILE)) else MAX_ZOOM,
            if (dy > 0) log2(fitHeight / (dy * TILE)) else MAX_ZOOM,
        ).coerceIn(0.0, MAX_ZOOM)
        val world = worldSize(zoom)
        val center = fromMerc(
            (xs.min() + xs.max()) / 2 + (padding.right - padding.left) / 2 / world,
            (ys.min() + ys.max()) / 2 + (padding.bottom - padding.top) / 2 / world,
        )
        return CameraOptions.Builder().center(center).zoom(zoom).build()
    }

    /** The features drawn at the pixel by the queried layers, topmost layer first. */
    fun queryRenderedFeatures(geometry: RenderedQueryGeometry, options: RenderedQueryOptions, callback: QueryFeaturesCallback) {
        val current = style
        if (current == null) {
            callback.run(ExpectedFactory.createError("Style is not loaded"))
            return
        }
        val at = geometry.screenCoordinate
        val zoom = cameraState.zoom
        val found = ArrayList<QueriedFeature>()
        for (layer in current.styleLayers.asReversed()) {
            if (options.layerIds != null && layer.layerId !in options.layerIds) continue
            if (layer.visibility == Visibility.NONE) continue
            if (zoom < (layer.minZoom ?: 0.0) || zoom >= (layer.maxZoom ?: 24.0)) continue
            val source = current.getStyleSource(layer.sourceId) as? GeoJsonSource ?: continue
            for ((feature, _) in source.renderedFeatures(zoom, ::pixelDistance)) {
                val filter = layer.filter
                if (filter != null && filter.evaluate(feature, zoom) != true) continue
                val shape = feature.geometry() ?: continue
                if (hits(layer, shape, at)) found.add(QueriedFeature(feature, source.sourceId, layer.layerId))
            }
        }
        callback.run(ExpectedFactory.createValue(found))
    }

    /** The source features that a cluster feature of a clustered source stands for. */
    fun getGeoJsonClusterLeaves(
        sourceIdentifier: String,
        cluster: Feature,
        limit: Long = 10,
        offset: Long = 0,
        callback: QueryFeatureExtensionCallback,
    ) {
        val source = style?.getStyleSource(sourceIdentifier) as? GeoJsonSource
        val id = cluster.getNumberProperty("cluster_id")?.toInt()
        val leaves = source?.renderedFeatures(cameraState.zoom, ::pixelDistance)
            ?.firstOrNull { (shown, _) -> shown.hasProperty("cluster_id") && shown.getNumberProperty("cluster_id").toInt() == id }
            ?.second
        if (leaves == null) {
            callback.run(ExpectedFactory.createError("No cluster $id in source $sourceIdentifier"))
        } else {
            val page = leaves.drop(offset.toInt()).let { if (limit > 0) it.take(limit.toInt()) else it }
            callback.run(ExpectedFactory.createValue(FeatureExtensionValue(null, page)))
        }
    }

    private fun hits(layer: Layer, shape: Geometry, at: ScreenCoordinate): Boolean = when (shape) {
        is Point -> {
            val p = pixelForCoordinate(shape)
            // On any layer that is not a circle layer, a point counts as hit within a fixed
            // 24-pixel radius, whatever icon or text that layer draws; the real map tests the box
            // of the rendered symbol.
            val radius = if (layer is CircleLayer) layer.circleRadius ?: 5.0 else SYMBOL_RADIUS
            hypot(p.x - at.x, p.y - at.y) <= radius
        }
        is LineString -> {
            val half = (if (layer is LineLayer) layer.lineWidth ?: 1.0 else 1.0) / 2 + LINE_SLOP
            shape.coordinates().map(::pixelForCoordinate).zipWithNext().any { (a, b) -> segmentDistance(at, a, b) <= half }
        }
        is Polygon -> layer is FillLayer && shape.coordinates().count { ring -> inside(ring.map(::pixelForCoordinate), at) } % 2 == 1
        else -> false
    }

    private fun pixelDistance(a: Point, b: Point): Double {
        val pa = pixelForCoordinate(a)
        val pb = pixelForCoordinate(b)
        return hypot(pa.x - pb.x, pa.y - pb.y)
    }

    private fun width(): Double = view.width.takeIf { it > 0 }?.toDouble() ?: view.resources.displayMetrics.widthPixels.toDouble()

    private fun height(): Double = view.height.takeIf { it > 0 }?.toDouble() ?: view.resources.displayMetrics.heightPixels.toDouble()

    private companion object {
        const val TILE = 512.0
        const val MAX_ZOOM = 20.0
        const val SYMBOL_RADIUS = 24.0
        const val LINE_SLOP = 2.0
        const val MAX_LAT = 85.051129

        fun worldSize(zoom: Double) = TILE * 2.0.pow(zoom)

        fun mercX(lng: Double) = (lng + 180.0) / 360.0

        fun mercY(lat: Double): Double {
            val r = Math.toRadians(lat.coerceIn(-MAX_LAT, MAX_LAT))
            return (1.0 - ln(tan(r) + 1.0 / cos(r)) / PI) / 2.0
        }

        fun fromMerc(x: Double, y: Double): Point =
            Point.fromLngLat(x * 360.0 - 180.0, Math.toDegrees(atan(sinh(PI * (1.0 - 2.0 * y)))))

        fun segmentDistance(p: ScreenCoordinate, a: ScreenCoordinate, b: ScreenCoordinate): Double {
            val dx = b.x - a.x
            val dy = b.y - a.y
            val length = dx * dx + dy * dy
            val t = if (length == 0.0) 0.0 else (((p.x - a.x) * dx + (p.y - a.y) * dy) / length).coerceIn(0.0, 1.0)
            return hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy))
        }

        fun inside(ring: List<ScreenCoordinate>, p: ScreenCoordinate): Boolean {
            var inside = false
            var j = ring.size - 1
            for (i in ring.indices) {
                val a = ring[i]
                val b = ring[j]
                if ((a.y > p.y) != (b.y > p.y) && p.x < (b.x - a.x) * (p.y - a.y) / (b.y - a.y) + a.x) inside = !inside
                j = i
            }
            return inside
        }
    }
}
