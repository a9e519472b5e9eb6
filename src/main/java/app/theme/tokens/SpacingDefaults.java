/*
 * Builds one SpacingValues from dp values 4, 4 and 0 at class load and returns that same instance
 * on every call.
 */
package app.theme.tokens;

import dimens.Dp;
import design.SpacingValues;

public final class SpacingDefaults {
    private static final SpacingValues defaultSpacing = new SpacingValues(
            Dp.dp(4),
            Dp.dp(4),
            Dp.dp(0));

    public static final SpacingValues getDefaultSpacing() {
        return defaultSpacing;
    }
}
