package app.handlers

/** Controls a playback. */
interface PlaybackController {

    interface Listener {
        /** Called once a seek has been carried out. */
        fun onSeekProcessed()
    }
}
