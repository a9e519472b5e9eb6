/*
 * Single-line clickable text view that mirrors a TitleStrip.Tab: setTextSource and refreshText
 * copy in the tab's text, a click activates the tab, and accessibility reports the view as an
 * ActionBar.Tab. onMeasure first sets the paint typeface from the font family and the weight for
 * the current selection state. When ellipsizing is on, it also caps the width by the WidthProvider
 * and shortens the tab's full text to fit.
 */
package app.widget;

import typeface.TypefaceResolver;
import fonts.FontFamily;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatTextView;

public final class EllipsizeTextView extends AppCompatTextView {
    public static final int DEFAULT_STYLE = 0;
    private FontFamily fontFamily;
    private int textAppearance;
    private boolean restoreAppearance;
    private boolean ellipsizeEnabled;
    private Listener listener;
    private TitleStrip.Tab textSource;
    private int fontWeight;
    private int selectedFontWeight;
    /**
     * Holds the last value passed to setSelected. onMeasure reads it to pick the weight, and a
     * change in it is what triggers requestLayout.
     */
    private boolean selectedState;
    private WidthProvider widthProvider;

    public EllipsizeTextView(Context context) {
        super(context, null, 0);
        this.widthProvider = new DefaultWidthProvider();
        this.setGravity(8388627);
        this.setClickable(true);
        this.setMaxLines(1);
        this.setSingleLine(true);
        this.setOnClickListener(new ClickListener());
    }

    /**
     * The appearance is applied now only while the view is unselected. A selected view keeps its
     * look until deselection reapplies it, if restoreAppearance is set.
     */
    final void applyStyle(FontFamily fontFamily, int textAppearance) {
        this.fontFamily = fontFamily;
        this.textAppearance = textAppearance;

        if (!this.isSelected()) {
            this.setTextAppearance(this.getContext(), this.textAppearance);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint paint = this.getPaint();
        if (paint != null) {
            FontFamily family = this.fontFamily;
            Typeface typeface = null;
            if (family != null) {
                // The selected state may use its own font weight
                int weight = this.selectedState ? this.selectedFontWeight : this.fontWeight;
                // Weight 0 means no explicit weight and falls back to the family's medium face.
                // With no family, typeface stays null and the paint keeps its current face.
                typeface = weight != 0 ? TypefaceResolver.resolve(weight, family) : family.getMedium();
            }

            if (typeface != null) {
                paint.setTypeface(typeface);
            }
        }

        if (!this.ellipsizeEnabled) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = this.widthProvider.getMaxWidth();
        // A positive max replaces an unspecified spec, or a larger size, with an at-most spec of
        // maxWidth. Exactly 500 with a max of 300 becomes at most 300, while exactly 200 stays; a
        // max of 0 or less disables the cap.
        if (maxWidth > 0 && (mode == 0 || size > maxWidth)) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, Integer.MIN_VALUE);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = this.getLayout();
        // When the text got cut, ellipsize the full source text to the available line width
        if (layout != null && layout.getEllipsisCount(0) > 0) {
            TitleStrip.Tab source = this.textSource;
            if (source != null) {
                CharSequence text = source.getText();
                if (text != null) {
                    TextPaint layoutPaint = layout.getPaint();
                    if (layoutPaint != null) {
                        TransformationMethod transformationMethod = this.getTransformationMethod();
                        if (transformationMethod != null) {
                            text = transformationMethod.getTransformation(text, this);
                        }

                        if (text != null) {
                            // The target width is the first line's width minus the width of "...":
                            // a 240.7 line and a 12 px ellipsis give 228. The text has changed, so
                            // measuring runs again.
                            this.setText(TextUtils.ellipsize(text, layoutPaint,
                                    (int) layout.getLineMax(0) - layoutPaint.measureText("..."), TextUtils.TruncateAt.END));
                            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void setSelected(boolean selected) {
        // Read before super.setSelected so that selectionChanged reflects the real transition of
        // the view's own flag.
        boolean wasSelected = this.isSelected();
        boolean selectionChanged = wasSelected != selected;
        super.setSelected(selected);
        boolean stateChanged;
        if (this.selectedState != selected) {
            stateChanged = true;
        } else {
            stateChanged = false;
        }

        this.selectedState = selected;
        if (stateChanged) {
            this.requestLayout();
        }

        // Only a transition to unselected, with restoreAppearance on, reapplies the appearance
        // stored by applyStyle.
        if (this.restoreAppearance && selectionChanged && !this.isSelected()) {
            this.setTextAppearance(this.getContext(), this.textAppearance);
        }

        // The event is sent only on a change into the selected state, not when an already selected
        // view is selected again.
        if (selectionChanged && selected) {
            this.sendAccessibilityEvent(4);
        }

    }

    // Not meant to be used; always throws.
    public EllipsizeTextView() {
        super((Context) null, null, 0);
        throw null;
    }

    final void setRestoreAppearance(boolean restoreAppearance) {
        this.restoreAppearance = restoreAppearance;
    }

    /**
     * Besides setting end truncation, this flag gates the width cap and the re-ellipsizing in
     * onMeasure.
     */
    final void setEllipsizeEnabled(boolean ellipsizeEnabled) {
        this.ellipsizeEnabled = ellipsizeEnabled;
        TextUtils.TruncateAt truncateAt;
        if (ellipsizeEnabled) {
            truncateAt = TextUtils.TruncateAt.END;
        } else {
            truncateAt = null;
        }

        this.setEllipsize(truncateAt);
    }

    public final void setFontWeight(int fontWeight) {
        this.fontWeight = fontWeight;
    }

    public final void setWidthProvider(FixedWidthSource widthProvider) {
        this.widthProvider = widthProvider;
    }

    final void setListener(EllipsizeListener listener) {
        this.listener = listener;
    }

    final void setTextSource(TitleStrip.Tab textSource) {
        // Passing the same tab again does nothing; call refreshText to reread its text after it
        // changes.
        if (textSource != this.textSource) {
            this.textSource = textSource;
            this.refreshText();
        }

    }

    final void refreshText() {
        TitleStrip.Tab source = this.textSource;
        // A null source clears the text. Calling this also replaces any shortened text set by
        // onMeasure with the full text.
        this.setText(source == null ? null : source.getText());
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Accessibility reports ActionBar.Tab's class name instead of this view's.
        event.setClassName(androidx.appcompat.app.ActionBar.Tab.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(androidx.appcompat.app.ActionBar.Tab.class.getName());
    }

    @Override
    public final boolean performClick() {
        // A source tab makes the click count as handled even when no click listener ran.
        boolean handled = super.performClick();
        TitleStrip.Tab source = this.textSource;
        if (source != null) {
            source.activate();
            handled = true;
        }

        return handled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled views are drawn at 20% opacity.
        this.setAlpha(enabled ? 1.0F : 0.2F);
    }

    public final void setSelectedFontWeight(int selectedFontWeight) {
        this.selectedFontWeight = selectedFontWeight;
    }

    interface Listener {
    }

    /**
     * A getMaxWidth result of zero or less means no width cap is applied.
     */
    interface WidthProvider {
        int getMaxWidth();
    }
}
