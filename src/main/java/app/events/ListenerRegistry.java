package app.events;

/**
 * An event sent to each listener of a set.
 */
public interface ListenerRegistry {

    interface Event {
        void invoke(Object listener);
    }
}
