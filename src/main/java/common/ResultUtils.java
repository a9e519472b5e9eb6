package common;

import kotlin.ResultKt;

/**
 * Kotlin's Result helper in the form Java coroutine bodies use.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Rethrows the exception a failed resume carries. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
