/*
 * Serves image data from a path on a given okio FileSystem, opening the file only on the first
 * bufferedSource call and returning that same buffered source on later calls. Both bufferedSource
 * and close are synchronized on the instance, so opening and closing cannot interleave, and once
 * close has run bufferedSource throws IllegalStateException. The cache key is only stored and
 * handed back.
 */
package app.image.source;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

import io.Closeables;

/**
 * A source body read from a path on a file system. Closing it closes the
 * opened source and the extra resource, if any.
 */
public final class FileSourceBody extends SourceBody {
    private final Path rawSource;
    private final FileSystem fileSystem;
    private final String cacheKey;
    private final Closeable resource;
    /**
     * Stays null until the first bufferedSource call, so a body closed before any read never opens
     * the file.
     */
    private BufferedSource cachedSource;
    private final Kind metadata;
    private boolean closed;

    @Override
    public final Kind kind() {
        return metadata;
    }

    @Override
    public final synchronized BufferedSource bufferedSource() throws IOException {
        if (closed)
            throw new IllegalStateException("closed".toString());
        BufferedSource cached = cachedSource;
        return cached != null ? cached : (cachedSource = Okio.buffer(this.fileSystem.source(this.rawSource)));
    }

    public FileSourceBody(Path rawSource, FileSystem fileSystem, String cacheKey, Closeable resource) {
        super(0);
        this.rawSource = rawSource;
        this.fileSystem = fileSystem;
        this.cacheKey = cacheKey;
        this.resource = resource;
        this.metadata = null;
    }

    public final String getCacheKey() {
        return cacheKey;
    }

    @Override
    public final synchronized void close() {
        // Set first, so a later bufferedSource call fails rather than returning the already closed
        // cached source or opening a new one.
        closed = true;
        BufferedSource source = cachedSource;
        if (source != null) {
            Closeables.closeQuietly(source);
        }
        Closeable closeable = resource;
        if (closeable != null) {
            Closeables.closeQuietly(closeable);
        }
    }
}
