/*
 * Keeps eight theme colors as packed longs, built once by ColorLong.argb when the class
 * initializes, each returned unchanged by its own getter. TextStyles reads the shadow, surface and
 * on-surface colors from here.
 */
package app.theme.tokens;

import color.ColorLong;

public final class AppColors {
    public static final int STABILITY = 0;
    /**
     * The stored value is the result of ColorLong.argb, not the literal itself; since TextStyles
     * copies these into its styles at its own initialization, a changed literal reaches every
     * style built from that getter.
     */
    private static final long primaryColor = ColorLong.argb(4285837229L);
    private static final long secondaryColor = ColorLong.argb(4283796617L);
    private static final long tertiaryColor = ColorLong.argb(4292445499L);
    private static final long errorColor = ColorLong.argb(4281018667L);
    private static final long surfaceColor = ColorLong.argb(4282532418L);
    private static final long onSurfaceColor = ColorLong.argb(4280361249L);
    private static final long outlineColor = ColorLong.argb(4293717226L);
    private static final long shadowColor = ColorLong.argb(3724541951L);

    static {
        // computed, but the result is not kept
        ColorLong.argb(2747450050L);
    }

    public static final long getErrorColor() {
        return errorColor;
    }

    public static final long getSurfaceColor() {
        return surfaceColor;
    }

    public static final long getOnSurfaceColor() {
        return onSurfaceColor;
    }

    public static final long getTertiaryColor() {
        return tertiaryColor;
    }

    public static final long getOutlineColor() {
        return outlineColor;
    }

    public static final long getSecondaryColor() {
        return secondaryColor;
    }

    public static final long getPrimaryColor() {
        return primaryColor;
    }

    public static final long getShadowColor() {
        return shadowColor;
    }
}
