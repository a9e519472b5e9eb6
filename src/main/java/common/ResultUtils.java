package common;

import java.util.Locale;

public final class ResultUtils {
    private ResultUtils() {
    }

    /**
     * Returns the text in lower case, the same in every locale.
     */
    public static String normalize(String text) {
        return text.toLowerCase(Locale.ROOT);
    }
}
