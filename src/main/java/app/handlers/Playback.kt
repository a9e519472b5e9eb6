package app.handlers

/** A playback of video. */
interface Playback {

    interface Observer {
        /** Called when the first frame has been shown. */
        fun onRenderedFirstFrame()
    }
}
