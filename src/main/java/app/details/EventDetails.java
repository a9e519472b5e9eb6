package app.details;

/**
 * The details that come with an event.
 */
public final class EventDetails {
}
