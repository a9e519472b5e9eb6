package app.theme.tokens;

import hashing.HashUtils;
import units.FloatUtils;

/**
 * Every instance holds the same six fixed values, so all instances are equal and share one hash
 * code.
 */
public final class AppDimensions {
    private final float paddingExtraSmall;
    private final float paddingSmall;
    private final float paddingMedium;
    private final float paddingExtraMedium;
    private final float paddingLarge;
    private final float paddingExtraLarge;

    @Override
    public final int hashCode() {
        // Fields are hashed in declaration order with multiplier 31. equals compares the same six
        // fields, so a field added or removed must change in both.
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

    public final float getPaddingExtraMedium() {
        return paddingExtraMedium;
    }

    public final float getPaddingExtraSmall() {
        return paddingExtraSmall;
    }

    public final float getPaddingLarge() {
        return paddingLarge;
    }

    public final float getPaddingMedium() {
        return paddingMedium;
    }

    public final float getPaddingSmall() {
        return paddingSmall;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The pattern binding in instanceof needs Java 16 or later.
        if (!(obj instanceof AppDimensions other)) {
            return false;
        }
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
        return "AppDimensions(" +
                "paddingExtraSmall=" + FloatUtils.formatFloat(paddingExtraSmall) + ", " +
                "paddingSmall=" + FloatUtils.formatFloat(paddingSmall) + ", " +
                "paddingMedium=" + FloatUtils.formatFloat(paddingMedium) + ", " +
                "paddingExtraMedium=" + FloatUtils.formatFloat(paddingExtraMedium) + ", " +
                "paddingLarge=" + FloatUtils.formatFloat(paddingLarge) + ", " +
                "paddingExtraLarge=" + FloatUtils.formatFloat(paddingExtraLarge) + ")";
    }
}
