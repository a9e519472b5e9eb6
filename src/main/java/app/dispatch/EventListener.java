package app.dispatch;

/**
 * The listener of a player's event collector, under the name its rules use.
 */
public interface EventListener extends GuideDownloadContinuation {

    class EventInfo extends GuideDownloadContinuation.EventInfo {
    }
}
