package app.queue;

public final class ClosedChannelException extends RuntimeException {

    /**
     * Creates the exception with the specified message.
     * @param message The message to be assigned to the exception.
     */
    public ClosedChannelException(String message) {
        // The cause is always null. Use ChannelRuntimeException to keep one.
        super(message, (Throwable)null);
    }

}
