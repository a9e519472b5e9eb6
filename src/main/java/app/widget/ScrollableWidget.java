package app.widget;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * A strip that scrolls sideways.
 */
public class ScrollableWidget extends HorizontalScrollView {
    /** The x scroll position the strip starts at. */
    public static final int DEFAULT_OFFSET = 0;

    public ScrollableWidget(Context context) {
        super(context);
    }
}
