package app.queue;

import app.core.BaseQueue;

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
    public final SinkBuffer<QueueItem> getBuffer() {
        return this.buffer;
    }

    private final SinkBuffer<QueueItem> buffer;

    public BoundedRequestQueue(int capacity) {
        this(new BufferedSink<>(new SinkBuffer<>(capacity), Sink.Defaults.create()));
    }

    private BoundedRequestQueue(BufferedSink<QueueItem> queue) {
        super(queue);
        // Kept as a typed field, so getSink returns the same object that BaseQueue received.
        this.queue = queue;
        // The buffer is the one the sink fills, so polled items are the ones the sink took.
        this.buffer = queue.getBuffer();
    }
}
