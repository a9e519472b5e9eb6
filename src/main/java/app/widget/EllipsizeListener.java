package app.widget;

/** Listens to an EllipsizeTextView. */
public interface EllipsizeListener extends EllipsizeTextView.Listener {
}
