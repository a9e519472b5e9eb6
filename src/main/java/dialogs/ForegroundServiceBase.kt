package dialogs

import androidx.compose.runtime.Composable
import com.quavimex.common.compose.render

/** The settings screen's download-progress dialog. */
object ForegroundServiceBase {
    /**
     * While show is true: a dialog with the title and a progress bar at progress (0..1), without
     * buttons; it cannot be dismissed, it closes when show turns false.
     */
    @Composable
    fun show(show: Boolean, title: String, progress: Float) {
        if (show) render(title = title, description = "", progress = progress)
    }
}
