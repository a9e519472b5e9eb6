package app.animation;

import android.animation.ValueAnimator;
import android.view.View;

import app.widget.ScrollableWidget;

/**
 * With type 0 the target must be a TabIndicatorView; with any other type it must be a
 * ScrollableWidget, or the cast throws.
 */
public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View target;

    public ViewUpdateListener(View target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.target;
        switch (this.type) {
            case 0:
                TabIndicatorView.applyAnimation((TabIndicatorView) view, valueAnimator);
                return;
            default:
                ScrollableWidget scrollableWidget = (ScrollableWidget) view;
                // getClass throws NullPointerException here when the target is null.
                scrollableWidget.getClass();
                // The animated value must be an Integer and becomes the x scroll position; y
                // always stays 0.
                scrollableWidget.scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
        }
    }
}
