package app.events;

/**
 * Takes one value.
 */
public interface EventConsumer {
    void accept(Object value);
}
