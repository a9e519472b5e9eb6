package audio

import app.download.model.PlaybackState

/** The audio's playback states as the route map reads them: STOPPED is no audio (PlaybackState.NONE). */
object SpeakerState {
    @JvmField
    val STOPPED: PlaybackState = PlaybackState.NONE
}
