package app.handlers

/** The state of a playback. */
class PlaybackState {

    /** A position in the playback: the item and the time in it. */
    class Position(val itemIndex: Int, val positionMs: Long)
}
