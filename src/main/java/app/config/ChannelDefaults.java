package app.config;

/**
 * Sizes that produced channels use unless told otherwise.
 */
public final class ChannelDefaults {

    /**
     * Default size, in bytes, of a produced channel's buffer.
     */
    public static final int DEFAULT_BUFFER_SIZE = 4096;

    private ChannelDefaults() {
    }
}
