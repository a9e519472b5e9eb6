package app.selection;

import java.util.Map;

/**
 * getSelectionColors keys its entries by long values.
 */
public interface SelectionController {
    x.j_2 getSelectionState();

    long getPosition();

    void startSelection();

    void endSelection();

    boolean isSelecting();

    void cancelSelection();

    void commitSelection();

    Map<Long, x.k_2> getSelectionColors();

    void onSelectionStart();

    void onSelectionEnd();
}
