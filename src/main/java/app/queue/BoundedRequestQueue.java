package app.queue;

import app.core.BaseQueue;

import app.handlers.ValueDispatcher;

import app.json.effects.QueueItem;

import app.sink.BufferedSink;
import app.sink.Sink;
import app.sink.SinkBuffer;

/**
 * Queue of QueueItem values backed by a BufferedSink, which is exposed as the sink.
 */
public final class BoundedRequestQueue extends BaseQueue<QueueItem> {

    private final BufferedSink<QueueItem> queue;

    @Override
    public final Sink getSink() {
        return this.queue;
    }

    @Override
    public final ValueDispatcher getBuffer() {
        return this.buffer;
    }

    private final ValueDispatcher buffer;

    public BoundedRequestQueue(int capacity) {
        this(new BufferedSink<>(new SinkBuffer<>(), Sink.Defaults.create()));
    }

    private BoundedRequestQueue(BufferedSink<QueueItem> queue) {
        super(queue);
        // Kept as a typed field, so getSink returns the same object that BaseQueue received.
        this.queue = queue;
        // Each queue gets its own dispatcher, always built with 4.
        this.buffer = new ValueDispatcher(4);
    }
}
