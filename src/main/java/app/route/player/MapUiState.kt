package app.route.player

import app.model.ItemGroup
import app.model.MapPoint
import app.model2.Journey

/**
 * What a map screen shows (BaseMapViewModel's state): the place markers, the route lines, whether
 * the location permission may be asked for, whether the camera is to focus on the user's position,
 * the selected place's card, its audio state and the audio-switch confirmation.
 *
 * The screens read some fields under other names; those are the getters below the constructor.
 */
data class MapUiState(
    val places: List<MapPoint>,
    val routes: List<ItemGroup>,
    /** The location permission dialog may show (the feature is not turned down). */
    val showPermissionRequest: Boolean,
    val focusCurrentLocation: Boolean,
    /** The selected place's card (null: no place selected). */
    val placeCard: Journey?,
    /** The selected place's own audio plays. */
    val isPlaying: Boolean,
    /** The audio file the service holds, whoever's it is. */
    val playingAudioId: Int?,
    val audioSwitchConfirmation: Boolean,
    val detailsExpanded: Boolean,
    val cameraFollowing: Boolean,
) {
    // The names the home map screen (app.route.player.MapContent) reads.
    val isPlacingRoute: Journey? get() = placeCard
    val showRoute: Boolean get() = isPlaying
    val isRouteLoading: Boolean get() = isPlaying

    // The names the route map screen (app.mapscreen.MapContent) reads.
    val currentPlace: Boolean get() = focusCurrentLocation
    val selectedPlace: List<MapPoint> get() = places
    val itemGroup: List<ItemGroup> get() = routes
    val request: Boolean get() = audioSwitchConfirmation
    val voiceGuidanceInfo: Journey? get() = placeCard
    val isRouteVisible: Boolean get() = isPlaying
    /** An audio is held by the service, so there is something to skip. */
    val canSkip: Boolean get() = playingAudioId != null
}
