package app.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/**
 * The indicator of a tab strip, which slides between tabs.
 */
public class TabIndicatorView extends View {
    /** How far the indicator has slid, from 0 (the old tab) to 1 (the new one). */
    public float fraction;

    public TabIndicatorView(Context context) {
        super(context);
    }

    /**
     * Moves the indicator to the animator's current fraction and redraws it.
     */
    public static void applyAnimation(TabIndicatorView view, ValueAnimator animator) {
        view.fraction = animator.getAnimatedFraction();
        view.invalidate();
    }
}
