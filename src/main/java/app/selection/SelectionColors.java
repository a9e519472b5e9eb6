/*
 * Immutable pair of packed long colors for the selection handle and background, with equality and
 * formatting going through T.A_2.
 */
package app.selection;

public final class SelectionColors {

    private final long handleColor;
    private final long backgroundColor;

    /**
     * Arguments are handle then background; both are plain longs, so swapped arguments still
     * compile.
     */
    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.handleColor = selectionHandleColor;
        this.backgroundColor = selectionBackgroundColor;
    }

    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    public final long getHandleColor() {
        return this.handleColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectionColors)) return false;
        SelectionColors colors = (SelectionColors) o;
        return T.A_2.l(this.handleColor, colors.handleColor)
                && T.A_2.l(this.backgroundColor, colors.backgroundColor);
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit color to 32 bits by XOR of its halves, as Long.hashCode does, then
        // combines the two with the usual 31 multiplier.
        int result = (int) (handleColor ^ (handleColor >>> 32));
        result = 31 * result + (int) (backgroundColor ^ (backgroundColor >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "SelectionColors(selectionHandleColor=" + T.A_2.r(handleColor)
                + ", selectionBackgroundColor=" + T.A_2.r(backgroundColor) + ")";
    }
}
