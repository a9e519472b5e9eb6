/*
 * Lazily builds the Mapbox offline objects in dependency order. The TileStore, given the access
 * token for the maps domain, feeds the ResourceOptions, which in turn feeds the OfflineManager.
 * Each is created on first access and reused afterwards.
 */
package app.service

import android.content.Context
import com.mapbox.bindgen.Value
import com.mapbox.common.TileDataDomain
import com.mapbox.common.TileStore
import com.mapbox.maps.OfflineManager
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.applyDefaultParams

class OfflineMapEnvironment(
    val context: Context,
    private val accessToken: String
) {
    val tileStore: TileStore by lazy {
        TileStore.create().also {
            it.setOption(
                "mapbox-access-token",
                TileDataDomain.MAPS,
                Value(accessToken)
            )
        }
    }

    /**
     * Reading resourceOptions forces tileStore first, so the offline manager works on the same
     * store that loadTileRegion uses.
     */
    val resourceOptions: ResourceOptions by lazy {
        ResourceOptions.Builder().applyDefaultParams(context)
            .tileStore(tileStore)
            .build()
    }

    val offlineManager: OfflineManager by lazy {
        OfflineManager(resourceOptions)
    }
}
