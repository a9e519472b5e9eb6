/*
 * Runs one offline map download as the body of a channel-backed flow. It builds a rectangular
 * polygon from two corners, then starts loading the style pack and a tile region through
 * OfflineMapEnvironment. The callback objects get both the coroutine scope and the producer scope
 * so they can push progress, completion or errors into the channel. The producer stays open until
 * one of them closes it, and both loads are cancelled at that point.
 */
package app.service

import app.download.model.DownloadEvent
import com.mapbox.common.NetworkRestriction
import com.mapbox.common.TileRegionLoadOptions
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.GlyphsRasterizationMode
import com.mapbox.maps.StylePackLoadOptions
import com.mapbox.maps.TilesetDescriptorOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class LoadMapContinuation(
    private val southwest: Point,
    private val northeast: Point,
    private val offlineMapService: OfflineMapEnvironment,
    private val styleUri: String,
    private val minZoom: Byte,
    private val maxZoom: Byte,
    private val coroutineScope: CoroutineScope
) : suspend (ProducerScope<DownloadEvent>) -> Unit {
    override suspend operator fun invoke(producerScope: ProducerScope<DownloadEvent>) {
        // The ring goes northeast, southeast, southwest, northwest and back to northeast, since a
        // GeoJSON polygon ring must end where it starts.
        val geometry = CoordinateBounds(southwest, northeast).run {
            Polygon.fromLngLats(
                listOf(listOf(northeast, southeast(), southwest, northwest(), northeast))
            )
        }

        // The style pack loads alongside the tile region with its own callback; its handle is kept
        // so awaitClose can cancel it.
        val stylePackLoad = offlineMapService.offlineManager.loadStylePack(
            styleUri,
            StylePackLoadOptions.Builder()
                .glyphsRasterizationMode(GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY)
                .build(),
            StyleUtils(),
            StylePackLoadCallback(coroutineScope, producerScope)
        )

        // The descriptor limits the tiles to the style at zoom levels minZoom through maxZoom.
        val tilesetDescriptor = offlineMapService.offlineManager.createTilesetDescriptor(
            TilesetDescriptorOptions.Builder()
                .styleURI(styleUri)
                .minZoom(minZoom)
                .maxZoom(maxZoom)
                .build()
        )

        // The region id is a fixed string, so every call loads into the same id; expired tiles are
        // accepted and no network type is excluded.
        val tileRegionLoad = offlineMapService.tileStore.loadTileRegion(
            "4020",
            TileRegionLoadOptions.Builder()
                .geometry(geometry)
                .descriptors(listOf(tilesetDescriptor))
                .acceptExpired(true)
                .networkRestriction(NetworkRestriction.NONE)
                .build(),
            TileRegionProgressCallback(coroutineScope, producerScope),
            TileRegionLoadCallback(coroutineScope, producerScope)
        )

        // Suspends until a callback closes the channel or the collector cancels, which cancels both
        // loads. Without this, the flow would end as soon as loading starts.
        producerScope.awaitClose {
            stylePackLoad.cancel()
            tileRegionLoad.cancel()
        }
    }
}
