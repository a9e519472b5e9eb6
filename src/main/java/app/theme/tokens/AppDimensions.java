/*
 * Supplies the app's spacing tokens in dp. Six float sizes are fixed by the no-argument
 * constructor, and every getter wraps either one of them or a literal through TokensKt.boxedDp, so
 * many alias getters share one base size. Equality, hashing and the text form use only the six
 * fields.
 */
package app.theme.tokens;

import androidx.compose.ui.unit.Dp;
import hashing.HashUtils;
import units.FloatUtils;

public final class AppDimensions {
    /**
     * The constructor sets these to 2, 4, 8, 12, 24 and 30; with no other constructor, every
     * instance holds the same six values.
     */
    private final float paddingExtraSmall;
    private final float paddingSmall;
    private final float paddingMedium;
    private final float paddingExtraMedium;
    private final float paddingLarge;
    private final float paddingExtraLarge;

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order: the first field's hash times 31, then
        // combineFloatHash with 31 for the middle four, then the last field's hash added plainly.
        // Keep this order in step with equals.
        int result = Float.hashCode(paddingExtraSmall) * 31;
        result = HashUtils.combineFloatHash(paddingSmall, result, 31);
        result = HashUtils.combineFloatHash(paddingMedium, result, 31);
        result = HashUtils.combineFloatHash(paddingExtraMedium, result, 31);
        result = HashUtils.combineFloatHash(paddingLarge, result, 31);
        return result + Float.hashCode(paddingExtraLarge);
    }

    public AppDimensions() {
        paddingExtraSmall = 2;
        paddingSmall = 4;
        paddingMedium = 8;
        paddingExtraMedium = 12;
        paddingLarge = 24;
        paddingExtraLarge = 30;
    }

    public final Dp getPaddingExtraMedium() {
        return TokensKt.boxedDp(paddingExtraMedium);
    }

    public final Dp getPaddingExtraSmall() {
        return TokensKt.boxedDp(paddingExtraSmall);
    }

    public final Dp getPaddingLarge() {
        return TokensKt.boxedDp(paddingLarge);
    }

    public final Dp getPaddingMedium() {
        return TokensKt.boxedDp(paddingMedium);
    }

    public final Dp getPaddingSmall() {
        return TokensKt.boxedDp(paddingSmall);
    }

    // The getters return Dp (boxed for Java), so Kotlin callers read each token as a Dp. The
    // tokens below are the names the screens read; each is one of the six sizes or a fixed size.

    public final Dp getPaddingExtraLarge() {
        return TokensKt.boxedDp(paddingExtraLarge);
    }

    /** Padding of top-bar buttons and map buttons. */
    public final Dp getPadding() {
        // Resolves to paddingMedium, 8 with the defaults, as do getSpacing, getSmall,
        // getCornerRadius, getContentPadding and getTitlePadding, so changing that field moves all
        // six tokens.
        return TokensKt.boxedDp(paddingMedium);
    }

    /** Gap, corner and elevation of the route cards and the search field. */
    public final Dp getSpacing() {
        return TokensKt.boxedDp(paddingMedium);
    }

    public final Dp getExtraSmall() {
        // Same base as getSpaceExtraSmall: paddingSmall, 4 by default.
        return TokensKt.boxedDp(paddingSmall);
    }

    public final Dp getSmall() {
        return TokensKt.boxedDp(paddingMedium);
    }

    public final Dp getNormal() {
        // Same base as getTopBarEndPadding: paddingExtraMedium, 12 by default.
        return TokensKt.boxedDp(paddingExtraMedium);
    }

    public final Dp getPaddingTiny() {
        return TokensKt.boxedDp(paddingExtraSmall);
    }

    public final Dp getCornerRadius() {
        return TokensKt.boxedDp(paddingMedium);
    }

    /** Padding of a list's or filter's content from the screen edge. */
    public final Dp getContentPadding() {
        return TokensKt.boxedDp(paddingMedium);
    }

    public final Dp getEdgePadding() {
        // A literal 16 tied to no field, so it stays fixed when the six sizes change and takes no
        // part in equals or hashCode; getRowPadding uses the same 16.
        return TokensKt.boxedDp(16);
    }

    public final Dp getTopBarEndPadding() {
        return TokensKt.boxedDp(paddingExtraMedium);
    }

    public final Dp getTitlePadding() {
        return TokensKt.boxedDp(paddingMedium);
    }

    /** Padding of a settings row. */
    public final Dp getRowPadding() {
        return TokensKt.boxedDp(16);
    }

    public final Dp getLogoPadding() {
        return TokensKt.boxedDp(paddingLarge);
    }

    /** Corner of a route chip. */
    public final Dp getHeightSmall() {
        // Literal 10, likewise independent of the six fields.
        return TokensKt.boxedDp(10);
    }

    public final Dp getSpaceExtraSmall() {
        return TokensKt.boxedDp(paddingSmall);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or non-AppDimensions argument fails this test and returns false.
        if (!(obj instanceof AppDimensions other)) {
            return false;
        }
        // Fields are compared one by one through FloatUtils.equalsFloat, stopping at the first
        // difference.
        if (!FloatUtils.equalsFloat(paddingExtraSmall, other.paddingExtraSmall)) {
            return false;
        }
        if (!FloatUtils.equalsFloat(paddingSmall, other.paddingSmall)) {
            return false;
        }
        if (!FloatUtils.equalsFloat(paddingMedium, other.paddingMedium)) {
            return false;
        }
        if (!FloatUtils.equalsFloat(paddingExtraMedium, other.paddingExtraMedium)) {
            return false;
        }
        if (!FloatUtils.equalsFloat(paddingLarge, other.paddingLarge)) {
            return false;
        }
        return FloatUtils.equalsFloat(paddingExtraLarge, other.paddingExtraLarge);
    }

    @Override
    public final String toString() {
        // Lists only the six base fields; alias and literal tokens do not appear.
        return "AppDimensions(" +
                "paddingExtraSmall=" + FloatUtils.formatFloat(paddingExtraSmall) + ", " +
                "paddingSmall=" + FloatUtils.formatFloat(paddingSmall) + ", " +
                "paddingMedium=" + FloatUtils.formatFloat(paddingMedium) + ", " +
                "paddingExtraMedium=" + FloatUtils.formatFloat(paddingExtraMedium) + ", " +
                "paddingLarge=" + FloatUtils.formatFloat(paddingLarge) + ", " +
                "paddingExtraLarge=" + FloatUtils.formatFloat(paddingExtraLarge) + ")";
    }
}
