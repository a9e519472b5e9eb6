/*
 * Defines how a selection packed into a long is reshaped while a handle is dragged.
 * AdjusterFactory builds the adjusters. wordAdjuster hands the start offset to S1.e_2.D when s_2.d
 * is true for the selection. lineLeftRightAdjuster does the same on that condition, uses
 * adjustSelection when there is no previous selection, and otherwise resolves only the dragged end
 * through resolveOffset and nearestBoundary. Only wordAdjuster and defaultAdjuster are exposed by
 * getters; the instances built in the static blocks are discarded.
 */
package app.selection;

import p0.r_2;
import p0.s_2;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public interface SelectionAdjuster {

    final class AdjusterFactory {
        static {
            // Adjuster that leaves the selection unchanged; the instance is not kept
            new SelectionAdjuster() {
                @Override
                public long adjust(r_2 layoutResult, long selection, boolean isStartHandle, s_2 previousSelection) {
                    return selection;
                }
            };
        }

        // --- wordAdjuster ---
        private static final SelectionAdjuster wordAdjuster = new SelectionAdjuster() {
            @Override
            public long adjust(r_2 layoutResult, long selection, boolean isStartHandle, s_2 previousSelection) {
                if (!s_2.d(selection)) {
                    return selection;
                }
                // The upper 32 bits of the packed long hold the start. Only that start and the
                // text's last index reach S1.e_2.D, so the incoming selection's other end is not
                // used here.
                int start = (int) (selection >> 32);

                // A null previous selection counts as not crossed.
                boolean previousHandlesCrossed = previousSelection != null ? s_2.i(previousSelection.k()) : false;

                long newSelection = S1.e_2.D(
                        start,
                        StringsKt.getLastIndex(layoutResult.i().j()),
                        isStartHandle,
                        previousHandlesCrossed
                );
                return newSelection;
            }
        };

        // --- defaultAdjuster ---
        private static final DefaultAdjuster defaultAdjuster = new DefaultAdjuster();

        static {
            // Adjuster snapping to boundaries computed from the text; the instance is not kept
            new SelectionAdjuster() {
                @Override
                public long adjust(r_2 layoutResult, long selection, boolean isStartHandle, s_2 previousSelection) {
                    return adjustSelection(layoutResult, selection, new x.ParagraphBoundary(layoutResult.i().j()));
                }
            };
        }

        // --- lineLeftRightAdjuster ---
        private static final SelectionAdjuster lineLeftRightAdjuster = new SelectionAdjuster() {
            // Returns one end of the range y gives for offset, after both ends are kept on the
            // given line. Example: range 10..20 on the line, lineStart 15, offset 17. Neither end
            // equals 15, middle is 15, and 17 lies past it, so 20 is returned.
            private int nearestBoundary(r_2 layoutResult, int offset, int line, int lineStart, boolean isStartHandle, boolean wordSelectionEnabled) {
                long lineRange = layoutResult.y(offset);
                int lineMin = (int) (lineRange >> 32);
                int lineMax;

                // Clamp both ends of the range to the given line
                if (layoutResult.m(lineMin) != line) {
                    lineMin = layoutResult.q(line);
                }
                if (layoutResult.m(s_2.e(lineRange)) != line) {
                    lineMax = layoutResult.l(line, false);
                } else {
                    lineMax = s_2.e(lineRange);
                }

                // lineStart is the fixed opposite end of the selection. If one range end equals
                // it, the other end is returned so the selection does not shrink to zero length.
                if (lineMin == lineStart) {
                    return lineMax;
                }
                if (lineMax == lineStart) {
                    return lineMin;
                }

                // Integer division rounds down, e.g. ends 10 and 15 give middle 12.
                int middle = (lineMin + lineMax) / 2;

                // Pick the end on the side of the middle where the offset lies
                if (isStartHandle ^ wordSelectionEnabled ? offset > middle : offset >= middle) {
                    // An offset exactly on middle goes to lineMax only when isStartHandle and
                    // wordSelectionEnabled are equal; otherwise ties go to lineMin.
                    return lineMax;
                }
                else {
                    return lineMin;
                }
            }

            // Resolves one dragged end. offset is its new position, lineOffset the same end in the
            // previous selection, and countOffset the fixed opposite end.
            private int resolveOffset(r_2 layoutResult, int offset, int lineOffset, int countOffset, boolean isStartHandle, boolean wordSelectionEnabled) {
                if (offset == -1) return lineOffset;
                int newOffset;
                int offsetLine = layoutResult.m(offset);
                int lineOffsetLine = layoutResult.m(lineOffset);
                if (offsetLine == lineOffsetLine) {
                    // Same line: keep the offset unless the previous offset sits on a range end
                    long lineRange = layoutResult.y(lineOffset);
                    if (lineOffset != (int)(lineRange >> 32) && lineOffset != s_2.e(lineRange)) {
                        newOffset = offset;
                    } else {
                        newOffset = nearestBoundary(layoutResult, offset, offsetLine, countOffset, isStartHandle, wordSelectionEnabled);
                    }
                } else {
                    // Moving onto a different line always snaps, wherever the previous position
                    // was.
                    newOffset = nearestBoundary(layoutResult, offset, offsetLine, countOffset, isStartHandle, wordSelectionEnabled);
                }
                return newOffset;
            }

            @Override
            public long adjust(r_2 layoutResult, long selection, boolean isStartHandle, s_2 previousSelection) {
                // Without a previous selection both ends snap through the ranges supplied by
                // x.WordBoundary.
                if (previousSelection == null) {
                    return adjustSelection(layoutResult, selection, new x.WordBoundary(layoutResult));
                }

                if (s_2.d(selection)) {
                    int start = (int) (selection >> 32);
                    boolean wasHandlesCrossed = s_2.i(previousSelection.k());
                    return S1.e_2.D(
                            start,
                            StringsKt.getLastIndex(layoutResult.i().j()),
                            isStartHandle,
                            wasHandlesCrossed
                    );
                }

                int start, end;
                // Only the dragged end is resolved; the other end is copied from the incoming
                // selection, and s_2.i(selection) is passed as wordSelectionEnabled.
                if (isStartHandle) {
                    start = resolveOffset(layoutResult, (int)(selection >> 32), (int)(previousSelection.k() >> 32),
                            s_2.e(selection), true, s_2.i(selection));
                    end = s_2.e(selection);
                } else {
                    start = (int)(selection >> 32);
                    end = resolveOffset(layoutResult, s_2.e(selection), s_2.e(previousSelection.k()),
                            start, false, s_2.i(selection));
                }
                return S1.e_2.g(start, end);
            }
        };

        /**
         * Maps each end of offsetRaw to a range through offsetToRange and keeps one end of each;
         * which end is kept depends on s_2.i(offsetRaw). offsetToRange must accept an Integer and
         * return an s_2.
         */
        public static long adjustSelection(r_2 textLayoutResult,
                                           long offsetRaw,
                                           Function1<Object, Object> offsetToRange) {
            // Empty text returns s_2.a() at once, before getLastIndex could yield -1 and make
            // coerceIn throw for a 0..-1 range.
            if (textLayoutResult.i().j().length() == 0) return s_2.a();

            int maxOffset = StringsKt.getLastIndex(textLayoutResult.i().j());

            // Both ends are clamped to 0..last index, e.g. with 5 characters an end of 9 becomes 4
            // and -2 becomes 0.
            int offset = RangesKt.coerceIn((int)(offsetRaw >> 32), 0, maxOffset);
            int endOffset = RangesKt.coerceIn(s_2.e(offsetRaw), 0, maxOffset);

            s_2 offsetRange = (s_2) offsetToRange.invoke(offset);
            s_2 endOffsetRange = (s_2) offsetToRange.invoke(endOffset);

            // When s_2.i(offsetRaw) is false, the start takes the upper half of its range and the
            // end takes s_2.e of its range; when true the two choices swap.
            long changedRange = S1.e_2.g(
                    s_2.i(offsetRaw) ? s_2.e(offsetRange.k()) : (int)(offsetRange.k() >> 32),
                    s_2.i(offsetRaw) ? (int)(endOffsetRange.k() >> 32) : s_2.e(endOffsetRange.k())
            );

            return changedRange;
        }

        private AdjusterFactory() {}

        public static SelectionAdjuster getWordAdjuster() {
            return wordAdjuster;
        }

        public static DefaultAdjuster getDefaultAdjuster() {
            return defaultAdjuster;
        }
    }

    /**
     * previousSelection may be null. lineLeftRightAdjuster then falls back to x.WordBoundary
     * ranges, and wordAdjuster treats the handles as not crossed.
     */
    long adjust(r_2 layoutResult, long offset, boolean isStartHandle, s_2 previousSelection);
}
