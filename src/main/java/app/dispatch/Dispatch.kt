package app.dispatch

/**
 * A target that events are dispatched to.
 */
interface Dispatch {

    /**
     * Told where and when a dispatched event happened.
     */
    interface Listener
}
