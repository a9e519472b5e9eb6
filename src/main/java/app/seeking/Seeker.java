package app.seeking;

public interface Seeker {

    /**
     * Converts a time in microseconds to a position in the stream.
     */
    interface TimeConverter {
        long convert(long timeUs);
    }
}
