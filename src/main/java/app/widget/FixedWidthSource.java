package app.widget;

/** Caps EllipsizeTextView's width at a fixed number of pixels. */
public final class FixedWidthSource implements EllipsizeTextView.WidthProvider {
    private final int maxWidth;

    public FixedWidthSource(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public int getMaxWidth() {
        return maxWidth;
    }
}
