package app.text;

/**
 * Throws IllegalArgumentException naming the radix when it falls outside the 2..36 check.
 */
public final class CharChecks extends R.k_2  {

    public static void checkRadix(int radix) {
        if (!new t7.i_2(2, 36).t(radix)) {
            throw new IllegalArgumentException(I4.a_2.f("radix ", radix, " was not in valid range ")
                    .append(new t7.i_2(2, 36)).toString());
        }
    }

    public static boolean isSpaceChar(char c) {
        // Either test suffices, so Unicode space separators such as the no-break space count too.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
