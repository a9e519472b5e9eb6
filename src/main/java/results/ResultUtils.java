package results;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ListKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The Routes tab's icon (TopLevelDestination.ROUTES), under the R8-merged name it is called by.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static ImageVector createIcon() {
        return ListKt.getList(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
