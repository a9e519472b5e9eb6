package app.widget;

/** No width cap: EllipsizeTextView measures as its parent allows. */
final class DefaultWidthProvider implements EllipsizeTextView.WidthProvider {
    @Override
    public int getMaxWidth() {
        return 0;
    }
}
