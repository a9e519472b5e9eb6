package app.queue;

/**
 * Owner of the errors a queue forwards to it: each one replaces the last.
 */
public class LastErrorHolder {

    private Exception lastError;

    public final Exception getLastError() {
        return lastError;
    }

    public static void handleError(LastErrorHolder owner, Exception e) {
        owner.lastError = e;
    }
}
