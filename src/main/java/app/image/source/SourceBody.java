package app.image.source;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

/**
 * A closeable body of image data together with its [Kind].
 */
public abstract class SourceBody implements Closeable {
    private SourceBody() {
    }

    /**
     * The int argument is ignored; it only chains to the private constructor.
     */
    public SourceBody(int marker) {
        this();
    }

    public abstract Kind kind();

    public abstract BufferedSource bufferedSource() throws IOException;

    public static abstract class Kind {
    }
}
