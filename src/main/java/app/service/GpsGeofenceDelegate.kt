/*
 * Tracks whether the device is inside the audio zone of each place on the selected route, and
 * starts or stops audio when that changes. selectPlaces must run first, because onLocation only
 * checks the current places list, which starts empty. For each reading, statesByPlace holds a
 * streak of pending readings that differ from the confirmed state in stateByPlace. A change is
 * confirmed only on the second such reading in a row. handleTransition is then launched in a
 * coroutine to start or stop playback.
 */
package app.service

import android.location.Location
import android.util.Log
import app.archive.GuideLoader
import app.download.AudioBackgroundServiceContext
import app.download.BackgroundManager
import app.download.model.RegionState
import com.quavimex.common.entity.Guide
import com.quavimex.common.entity.Place
import com.quavimex.common.entity.Route
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GpsGeofenceDelegate(
    private val backgroundServiceContext: AudioBackgroundServiceContext,
    private val guideRepository: GuideLoader,
    private val backgroundManager: BackgroundManager,
    private val analyticsService: AnalyticsService
) {

    val TAG: String = "GpsGeofenceDelegate"
    private var places: List<Place> = emptyList()
    /**
     * Per place id, the run of consecutive readings that differ from the confirmed state; it is
     * cleared as soon as a reading breaks the run.
     */
    private val statesByPlace = mutableMapOf<Int, MutableList<RegionState>>()
    /**
     * Per place id, the last confirmed state; a missing entry counts as Exited.
     */
    private val stateByPlace = mutableMapOf<Int, RegionState>()

    private fun isInPlace(place: Place, location: Location): Boolean {
        val placeLocation = Location("").apply {
            latitude = place.audioLatitude
            longitude = place.audioLongitude
        }
        val position = Location("").apply {
            latitude = location.latitude
            longitude = location.longitude
        }
        // The reading's accuracy is added to the distance, so the whole uncertainty circle must
        // fit in the zone; with a 50 m radius, 30 m away at 15 m accuracy gives 45 (inside), but
        // 25 m accuracy gives 55 (outside).
        return placeLocation.distanceTo(position) + location.accuracy <= place.audioRadius
    }

    fun onLocation(location: Location?) {
        if (!backgroundServiceContext.isRunning()) {
            return
        }
        if (location == null) return


        try {
            places.forEach { place ->
                val isIn: RegionState =
                    if (isInPlace(place, location)) RegionState.Entered else RegionState.Exited

                val states: MutableList<RegionState> =
                    statesByPlace.getOrPut(place.id) { ArrayList() }

                // A reading that matches the confirmed state also empties the streak, so only
                // readings that differ in a row count toward a switch.
                if (states.any { it != isIn }) {
                    states.clear()
                }

                // With nothing confirmed yet, starting outside triggers nothing, and two inside
                // readings in a row fire Entered.
                val currentState = stateByPlace[place.id] ?: RegionState.Exited
                if (isIn != currentState) {
                    states.add(isIn)
                    Log.d(TAG,"New state($isIn) added to palce(${place.id}). ")
                    // the state is switched only after it has been seen at least twice in a row
                    if (states.size > 1) {
                        stateByPlace[place.id] = isIn
                        // Playback runs on its own coroutine, so it is not ordered against the
                        // processing of later readings.
                        GlobalScope.launch {
                            Log.d(TAG,"Status changed. State($isIn) added to place(${place.id}). ")
                            handleTransition(isIn, place)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception ends forEach, so the remaining places are skipped for this reading.
            Log.e(TAG, "Exception")
        }
    }

    /**
     * After this, every place starts again from Exited with an empty streak.
     */
    fun clearStates() {
        stateByPlace.clear()
        statesByPlace.clear()
    }

    /**
     * On Entered, a place without audioFileId does nothing. On Exited, stopAudio is called for any
     * place, not just the one that is playing.
     */
    private suspend fun handleTransition(isIn: RegionState, place: Place) {
         if (isIn == RegionState.Entered) {
            if (place.audioFileId != null) {
                Log.e(TAG, "Enter and play is calling")
                val params =
                    mapOf("audio_id" to (place.audioFileId ?: ""), "place_name" to (place.name ?: ""))
                YandexMetrica.reportEvent("entered place and start playing", params)
                backgroundManager.startAudio(place.audioFileId)
            }

        } else {
            Log.e(TAG, "Left audio zone is calling")
            backgroundManager.stopAudio()
        }
    }

    fun selectPlaces() {
        val guide: Guide = guideRepository.requireGuide()
        val selectedRoute = backgroundServiceContext.selectedRoute()
        val route: Route =
            guide.routes.first { r -> r.id == selectedRoute!!.priority }
        val placeIds: List<Int> = route.placeIds
        this.places = guide.places.filter { place -> placeIds.contains(place.id) }
    }

}
