package results;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ListKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.ResultKt;

/**
 * Under one R8-merged name: Kotlin's Result helper for the decompiled coroutine bodies, and the
 * Routes tab's icon (TopLevelDestination.ROUTES).
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Rethrows the exception a failed resume carries. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static ImageVector createIcon() {
        return ListKt.getList(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
