/*
 * Wraps a stream so every read, skip and close goes straight through, while available reports a
 * fixed large count until some read returns -1, and zero from then on.
 */
package app.image.source;

import java.io.IOException;
import java.io.InputStream;

/**
 * An [InputStream] that forwards to another stream and reports a fixed large
 * [available] count until the end of the wrapped stream has been reached.
 */
final class LimitedInputStream extends InputStream {
    private final InputStream wrapped;
    /**
     * Starts at 2^30 and only ever drops to zero; a skip that reaches the end leaves it unchanged.
     */
    private int remaining;

    @Override
    public final int read() throws IOException {
        int i = wrapped.read();
        if (i == -1)
            remaining = 0;
        return i;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        int bytesRead = wrapped.read(b);
        if (bytesRead == -1)
            remaining = 0;
        return bytesRead;
    }

    @Override
    public final int read(byte[] b, int off, int length) throws IOException {
        int bytesRead = wrapped.read(b, off, length);
        // A zero-length request returns 0, not -1, so it does not clear the count.
        if (bytesRead == -1)
            remaining = 0;
        return bytesRead;
    }

    public LimitedInputStream(InputStream wrapped) {
        this.wrapped = wrapped;
        remaining = 1073741824;
    }

    @Override
    public final int available() {
        return remaining;
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public final long skip(long n) throws IOException {
        return wrapped.skip(n);
    }
}
