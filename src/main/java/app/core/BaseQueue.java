package app.core;

import app.sink.Sink;
import app.sink.SinkBuffer;

/**
 * A queue that takes items through its sink and keeps them in its buffer until they are polled.
 */
public abstract class BaseQueue<T> {

    private final Sink<T> sink;
    private ErrorCallback errorCallback;

    protected BaseQueue(Sink<T> sink) {
        this.sink = sink;
    }

    public abstract Sink<T> getSink();

    /**
     * Where accepted items wait, oldest first.
     */
    public abstract SinkBuffer<T> getBuffer();

    public final void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /**
     * Returns whether the item was taken. A sink that refuses it by throwing has its exception
     * passed to the error callback, and the item is not taken.
     */
    public final boolean offer(T item) {
        try {
            return sink.offer(item);
        } catch (RuntimeException e) {
            if (errorCallback != null) {
                errorCallback.onError(e);
            }
            return false;
        }
    }
}
