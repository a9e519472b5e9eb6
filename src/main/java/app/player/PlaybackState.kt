package app.player

/** What the inline audio player shows: the position (0..1) and whether the audio plays. */
data class PlaybackState(
    val positionFraction: Float,
    val isPlaying: Boolean,
) {
    companion object {
        fun initial(): PlaybackState = PlaybackState(positionFraction = 0f, isPlaying = false)
    }
}
