package app.sink;

/**
 * Stores what it is offered in its buffer; once the buffer is full, hands each further item to
 * the overflow sink instead.
 */
public final class BufferedSink<T> implements Sink<T> {

    private final SinkBuffer<T> buffer;
    private final Sink<T> overflow;

    public BufferedSink(SinkBuffer<T> buffer, Sink<T> overflow) {
        this.buffer = buffer;
        this.overflow = overflow;
    }

    @Override
    public boolean offer(T item) {
        return buffer.add(item) || overflow.offer(item);
    }

    public SinkBuffer<T> getBuffer() {
        return buffer;
    }
}
