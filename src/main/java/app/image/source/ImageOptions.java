/*
 * Immutable pair of an enabled flag and a maximum size; the shared DEFAULT instance has the flag
 * off and a size of zero.
 */
package app.image.source;

public final class ImageOptions {
    public static final ImageOptions DEFAULT = new ImageOptions(false, 0);
    private final boolean enabled;
    private final int maxSize;

    public ImageOptions(boolean enabled, int maxSize) {
        this.enabled = enabled;
        this.maxSize = maxSize;
    }

    public final int getMaxSize() {
        return maxSize;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
