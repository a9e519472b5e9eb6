/*
 * Decides whether an offline map download may start, showing a popup for each blocking case, and
 * builds the download flow when it may. A forced start over cellular skips every check. Otherwise
 * an already downloaded map, no connection at all, or a declined cellular warning ends the call
 * with null.
 */
package app.service

import app.archive.GuideLoader
import app.archive.PreferenceRepository
import app.download.model.DownloadEvent
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow

class DownloadMapManager(
    appContext: AppContext,
    private val connectivityService: ConnectivityService,
    private val preferenceRepository: PreferenceRepository,
    private val popupService: PopupService,
    private val guideRepository: GuideLoader,
    private val mapboxOfflineMapService: OfflineMapEnvironment
) {

    suspend fun download(
        coroutineContext: CoroutineScope,
        startDownloadOverCellularNetwork: Boolean,
        isLaunch: Boolean,
        callback: () -> Unit
    ): Flow<DownloadEvent>? {
        var proceed = true

        // An existing map stops here, and because proceed is now false no later popup is shown.
        if (preferenceRepository.isMapDownloaded() && !startDownloadOverCellularNetwork) {
            popupService.showSimplePopup()
            proceed = false
        }

        if (!connectivityService.hasAnyNetwork() && !connectivityService.isWifiConnected()
            && !startDownloadOverCellularNetwork && proceed
        ) {
            popupService.showNoConnectionPopup()
            proceed = false
        }

        if (connectivityService.hasAnyNetwork() && !connectivityService.isWifiConnected()
            && !startDownloadOverCellularNetwork && proceed
        ) {
            // With a network but no Wi-Fi, the warning popup's answer decides whether to continue.
            popupService.showCellularNetworkWarningPopup().let { proceed = it }
        }

        if (!proceed) return null
        // The callback runs only once the download is allowed, and before the flow is built.
        callback()
        // A launch download covers zoom 4 to 6; any other download covers 7 to 14.
        val maxZoom = if (isLaunch) 6 else 14
        val minZoom = if (isLaunch) 4 else 7
        val northEast = Point.fromLngLat(guideRepository.requireGuide().northEastLongitude,
            guideRepository.requireGuide().northEastLatitude)
        val southWest = Point.fromLngLat(guideRepository.requireGuide().southWestLongitude,
            guideRepository.requireGuide().southWestLatitude)
        // channelFlow is cold, so nothing is downloaded until the returned flow is collected.
        return channelFlow(LoadMapContinuation(
            southwest = southWest,
            northeast = northEast,
            offlineMapService = mapboxOfflineMapService,
            styleUri = "mapbox://styles/mapbox/outdoors-v11",
            minZoom = minZoom.toByte(),
            maxZoom = maxZoom.toByte(),
            coroutineScope = coroutineContext
        ))
    }
}
