package app.selection;

import p0.r_2;
import p0.s_2;

public final class DefaultAdjuster implements SelectionAdjuster {
    DefaultAdjuster() {}

    @Override
    public long adjust(r_2 textLayoutResult,
        long offset,
        boolean isStart,
        s_2 lastOffset) {

        // Ignores isStart and lastOffset; both ends always snap through ranges from x.WordBoundary.
        return AdjusterFactory.adjustSelection(textLayoutResult, offset, new x.WordBoundary(textLayoutResult));
    }
}
