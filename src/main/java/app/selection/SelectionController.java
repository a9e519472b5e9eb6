/*
 * Contract for driving a selection through start, end, cancel and commit calls, and for exposing
 * its state, position and a Long-keyed map of Selection values.
 */
package app.selection;

import java.util.Map;

import androidx.compose.foundation.text.selection.Selection;

public interface SelectionController {
    Selection getSelectionState();

    long getPosition();

    void startSelection();

    void endSelection();

    boolean isSelecting();

    void cancelSelection();

    void commitSelection();

    Map<Long, Selection> getSelectionColors();

    void onSelectionStart();

    void onSelectionEnd();
}
