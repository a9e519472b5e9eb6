/*
 * Static helpers for radix range validation and a broad whitespace test.
 */
package app.text;

import kotlin.ranges.IntRange;

public final class CharChecks {

    public static void checkRadix(int radix) {
        // A valid radix is 2 to 36 inclusive; anything else throws IllegalArgumentException.
        if (!new IntRange(2, 36).contains(radix)) {
            throw new IllegalArgumentException(new StringBuilder("radix ").append(radix).append(" was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
    }

    public static boolean isSpaceChar(char c) {
        // True if either Java test matches, so no-break spaces, which are space chars but not
        // whitespace, count too.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
