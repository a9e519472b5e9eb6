/*
 * Enum of six playback commands, plain constants with no extra data.
 */
package app.download.model;

public enum PlaybackCommand {
    PLAY,
    PAUSE,
    STOP,
    SKIP,
    REPLAY,
    ABORT_DOWNLOADING
}
