package app.common;

/**
 * The callbacks that a set of listeners is sent: one event for each listener, and one call per
 * listener once a round of events is done, with the flags of the events sent.
 */
public interface ListenerRegistry {

    interface Event {
        void invoke_2(Object listener);
    }

    interface FlagsCallback {
        void invoke(Object listener, EventFlags flags);
    }
}
