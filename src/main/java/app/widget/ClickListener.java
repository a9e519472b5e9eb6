package app.widget;

import android.view.View;

/** Makes an EllipsizeTextView report clicks; its performClick activates the tab. */
final class ClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
