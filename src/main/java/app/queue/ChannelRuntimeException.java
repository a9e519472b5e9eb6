package app.queue;

public final class ChannelRuntimeException extends RuntimeException {

    /**
     * Creates the exception; bit 1 of the mask drops the message, bit 2 drops the cause.
     */
    public ChannelRuntimeException(String message, Exception cause, int mask) {
        // Example: mask 3 drops both message and cause, mask 0 keeps both, and mask 2 keeps only
        // the message.
        super((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    /**
     * Creates the exception with the specified message and the underlying throwable.
     * @param message The message to be assigned to the exception.
     * @param cause The underlying cause of the exception.
     */
    
    public ChannelRuntimeException(String message, ChannelRuntimeException cause) {
        // Only another ChannelRuntimeException can be chained through this constructor.
        super(message, (Throwable)cause);
    }
}
