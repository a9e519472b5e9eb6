package app.animation;

import android.animation.ValueAnimator;
import android.view.View;

import app.widget.ScrollableWidget;

/**
 * With type 0 the target must be an AnalyticsService; with any other type it must be a
 * ScrollableWidget, or the cast throws.
 */
public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View target;

    public ViewUpdateListener(View view, int i) {
        this.type = i;
        this.target = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.type;
        View view = this.target;
        switch (i) {
            case 0:
                AnalyticsService.applyAnimation((AnalyticsService) view, valueAnimator);
                return;
            default:
                ScrollableWidget scrollableWidget = (ScrollableWidget) view;
                int i2 = ScrollableWidget.DEFAULT_OFFSET;
                // getClass throws NullPointerException here when the target is null.
                scrollableWidget.getClass();
                // The animated value must be an Integer and becomes the x scroll position; y
                // always stays 0.
                scrollableWidget.scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
        }
    }
}
