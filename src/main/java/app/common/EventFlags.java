package app.common;

/**
 * The flags of the events sent in one round.
 */
public final class EventFlags {
    public final int[] flags;

    public EventFlags(int... flags) {
        this.flags = flags;
    }
}
