package events;

/**
 * The flags of the events sent in one round.
 */
public final class FlagBits {
    public final int[] flags;

    public FlagBits(int... flags) {
        this.flags = flags;
    }
}
