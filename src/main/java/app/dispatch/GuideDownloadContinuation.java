package app.dispatch;

import app.common.EventFlags;

/**
 * Listens to the events of a player's event collector.
 */
public interface GuideDownloadContinuation {

    /**
     * Called once a round of events is done, with the flags of the events sent.
     */
    default void onEvents(EventCollector collector, EventFlags flags) {
    }

    /**
     * When and where an event happened.
     */
    class EventInfo {
    }
}
