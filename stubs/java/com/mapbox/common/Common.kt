// Stand-in for Mapbox Common 23.2 (com.mapbox.common), which no registry serves: the tile store that
// loads an offline tile region (with no network: it counts the region's tiles and reports them as
// loaded, step by step and spaced in time, on the main looper), and the callback types the app implements.
package com.mapbox.common

import android.os.Handler
import android.os.Looper
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.None
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.tan

fun interface Cancelable {
    fun cancel()
}

enum class TileDataDomain { MAPS }

enum class NetworkRestriction { NONE }

/** What to load for one tileset: the style's tiles between two zoom levels. */
class TilesetDescriptor(val styleURI: String?, val minZoom: Byte, val maxZoom: Byte)

class TileRegionLoadOptions private constructor(
    val geometry: Geometry?,
    val descriptors: List<TilesetDescriptor>,
    val acceptExpired: Boolean,
    val networkRestriction: NetworkRestriction,
) {
    class Builder {
        private var geometry: Geometry? = null
        private var descriptors: List<TilesetDescriptor> = emptyList()
        private var acceptExpired = false
        private var networkRestriction = NetworkRestriction.NONE

        fun geometry(geometry: Geometry?) = apply { this.geometry = geometry }
        fun descriptors(descriptors: List<TilesetDescriptor>) = apply { this.descriptors = descriptors }
        fun acceptExpired(acceptExpired: Boolean) = apply { this.acceptExpired = acceptExpired }
        fun networkRestriction(restriction: NetworkRestriction) = apply { this.networkRestriction = restriction }
        fun build() = TileRegionLoadOptions(geometry, descriptors, acceptExpired, networkRestriction)
    }
}

class TileRegion(val id: String, val requiredResourceCount: Long, val completedResourceCount: Long)

class TileRegionError(val message: String)

class TileRegionLoadProgress(val completedResourceCount: Long, val requiredResourceCount: Long)

fun interface TileRegionCallback {
    fun run(region: Expected<TileRegionError, TileRegion>)
}

fun interface TileRegionLoadProgressCallback {
    fun run(progress: TileRegionLoadProgress)
}

class EventsServiceError(val message: String)

fun interface EventsServiceResponseCallback {
    fun run(error: EventsServiceError)
}

fun interface FlushOperationResultCallback {
    fun run(result: Expected<String, None>)
}

class TileStore private constructor() {
    private val options = HashMap<String, Value>()
    private val regions = LinkedHashMap<String, TileRegion>()

    fun setOption(key: String, domain: TileDataDomain, value: Value) {
        options["$domain/$key"] = value
    }

    fun getOption(key: String, domain: TileDataDomain): Value? = options["$domain/$key"]

    /** The regions loaded so far, by id. */
    fun getTileRegion(id: String): TileRegion? = regions[id]

    fun loadTileRegion(
        id: String,
        loadOptions: TileRegionLoadOptions,
        onProgress: TileRegionLoadProgressCallback,
        callback: TileRegionCallback,
    ): Cancelable {
        val required = loadOptions.descriptors.sumOf { OfflineLoads.tileCount(loadOptions.geometry, it.minZoom, it.maxZoom) }
        return OfflineLoads.start(
            required,
            { done -> onProgress.run(TileRegionLoadProgress(done, required)) },
            {
                val region = TileRegion(id, required, required)
                regions[id] = region
                callback.run(ExpectedFactory.createValue(region))
            },
            { callback.run(ExpectedFactory.createError(TileRegionError("Tile region load canceled"))) },
        )
    }

    companion object {
        private val default by lazy { TileStore() }

        /** The one shared store, as the SDK gives it. */
        @JvmStatic
        fun create(): TileStore = default
    }
}

/**
 * The offline loads run here: progress steps, then completion, each posted to the main looper
 * [STEP_MILLIS] after the one before, as a download's arrive.
 */
internal object OfflineLoads {
    const val STEP_MILLIS = 300L

    fun start(required: Long, onProgress: (Long) -> Unit, onDone: () -> Unit, onCanceled: () -> Unit): Cancelable {
        val main = Handler(Looper.getMainLooper())
        // Set once the load has ended, done or canceled: cancelling an ended load does nothing.
        var ended = false
        val steps = required.coerceIn(1, 10)
        for (step in 1..steps) {
            val done = required * step / steps
            main.postDelayed({ if (!ended) onProgress(done) }, step * STEP_MILLIS)
        }
        main.postDelayed({ if (!ended) { ended = true; onDone() } }, (steps + 1) * STEP_MILLIS)
        return Cancelable {
            if (!ended) {
                ended = true
                main.post(onCanceled)
            }
        }
    }

    /** How many web-mercator tiles cover the geometry's bounds from minZoom to maxZoom. */
    fun tileCount(geometry: Geometry?, minZoom: Byte, maxZoom: Byte): Long {
        val points = when (geometry) {
            is Point -> listOf(geometry)
            is LineString -> geometry.coordinates()
            is Polygon -> geometry.coordinates().flatten()
            is MultiPolygon -> geometry.coordinates().flatten().flatten()
            else -> emptyList()
        }
        if (points.isEmpty()) return (maxZoom - minZoom + 1).toLong().coerceAtLeast(1)
        var total = 0L
        for (z in minZoom..maxZoom) {
            val n = 1 shl z
            val xs = points.map { tileX(it.longitude(), n) }
            val ys = points.map { tileY(it.latitude(), n) }
            total += (xs.max() - xs.min() + 1).toLong() * (ys.max() - ys.min() + 1)
        }
        return total
    }

    private fun tileX(lng: Double, n: Int) = floor((lng + 180.0) / 360.0 * n).toInt().coerceIn(0, n - 1)

    private fun tileY(lat: Double, n: Int): Int {
        val r = Math.toRadians(lat.coerceIn(-85.05, 85.05))
        return floor((1.0 - ln(tan(r) + 1.0 / kotlin.math.cos(r)) / PI) / 2.0 * n).toInt().coerceIn(0, n - 1)
    }
}
