package common;

import java.util.Locale;

import kotlin.ResultKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    /**
     * Returns the text in lower case, the same in every locale.
     */
    public static String normalize(String text) {
        return text.toLowerCase(Locale.ROOT);
    }

    /** Rethrows the exception a failed resume carries (Kotlin's Result helper, for Java coroutine bodies). */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
