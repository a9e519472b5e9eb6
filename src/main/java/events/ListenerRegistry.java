package events;

public interface ListenerRegistry {

    /**
     * An event sent to each listener of a set.
     */
    interface Event {
        void invoke(Object listener);
    }

    /**
     * Called for each listener once a round of events is done, with the flags of the events sent.
     */
    interface IterationDone {
        void handleResult(Object listener, FlagBits flags);
    }
}
