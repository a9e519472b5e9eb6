package app.layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Java form of Compose's box measure policy, which Kotlin callers outside a composable cannot
 * call with an explicit composer.
 */
public final class BoxLayout {

    private BoxLayout() {
    }

    /**
     * The remembered policy that places children by alignment, passing the minimum constraints on
     * when propagateMinConstraints is set. Call it during composition, with its composer.
     */
    public static MeasurePolicy rememberMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }
}
