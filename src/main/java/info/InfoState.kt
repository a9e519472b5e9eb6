package info

import androidx.compose.runtime.mutableStateOf

/**
 * What the route's info tab shows (route InfoViewModel): the route's images and description, the
 * start button while the route's files are downloaded (the download button before), and the
 * dialogs of a tour start: the location permission and the ad that has to be watched to the end.
 */
class InfoState(
    private val imagePaths: List<String>,
    private val isRouteUnlocked: Boolean,
    val description: String?,
    isTracking: Boolean,
    isInSecondList: Boolean,
    private val routeId: Int,
) {
    private val tracking = mutableStateOf(isTracking)
    private val downloaded = mutableStateOf(isInSecondList)
    private val locationRequested = mutableStateOf(false)
    private val busy = mutableStateOf(false)

    fun images(): List<String> = imagePaths

    /** The audio of IconLabel's inline player: a route has no audio of its own (its zones play on the tour). */
    fun icon(): Int? = null

    /** The route's files are downloaded, so its tour can start. */
    fun hasProblems(): Boolean = downloaded.value

    /** The route is locked behind an ad (its start button says so). */
    fun isAdRequired(): Boolean = !isRouteUnlocked

    /** The resource the download button fetches: the route. */
    fun downloadIcon(): Int = routeId

    /** The ad was not watched to the end, so the tour did not start. */
    fun showRationaleDialog(): Boolean = busy.value

    /** The tour start asks for the location permission. */
    fun showPermissionDialog(): Boolean = locationRequested.value

    fun isTrackingAudio(): Boolean = tracking.value

    fun setTracking(isTracking: Boolean) {
        tracking.value = isTracking
    }

    fun setLocationEnabled(show: Boolean) {
        locationRequested.value = show
    }

    fun setBusy(isBusy: Boolean) {
        busy.value = isBusy
    }

    /** The route's files have been downloaded: the start button replaces the download button. */
    fun reset() {
        downloaded.value = true
        busy.value = false
        locationRequested.value = false
    }
}
