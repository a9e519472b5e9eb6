package app.json.effects;

/**
 * One request waiting in a request queue.
 */
public class QueueItem {
}
