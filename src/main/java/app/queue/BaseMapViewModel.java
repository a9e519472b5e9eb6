package app.queue;

/**
 * Owner of the errors a queue forwards to it: each one replaces the last.
 */
public class BaseMapViewModel {

    private Exception lastError;

    public final Exception getLastError() {
        return lastError;
    }

    public static void handleError(BaseMapViewModel owner, Exception e) {
        owner.lastError = e;
    }
}
