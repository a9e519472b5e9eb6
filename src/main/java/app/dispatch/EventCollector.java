package app.dispatch;

import app.common.EventFlags;

/**
 * Collects a player's events and passes them on to its listeners.
 */
public class EventCollector {

    /**
     * Tells the listener that a round of events is done, with the flags of the events sent.
     */
    public static void dispatchFlags(EventCollector collector, GuideDownloadContinuation listener, EventFlags flags) {
        listener.onEvents(collector, flags);
    }
}
