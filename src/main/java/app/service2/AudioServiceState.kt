package app.service2

/**
 * A state the background services publish: the audio or tour state, or a download's state.
 */
interface AudioServiceState
