package app.common;

public final class Numbers {
    private Numbers() {
    }

    /**
     * Returns value limited to the range min..max.
     */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
