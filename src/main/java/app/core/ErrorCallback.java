package app.core;

/**
 * Receives the errors a queue meets while taking items.
 */
public interface ErrorCallback {

    void onError(Exception e);
}
