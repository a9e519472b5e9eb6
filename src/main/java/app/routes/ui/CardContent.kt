/*
 * Wraps BoxConstraintsContent in a BoxWithConstraints so it can read maxWidth to size its image;
 * every argument passes through unchanged.
 */
package app.routes.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import app.model.SelectableItem
import app.theme.tokens.AppDimensions

@Composable
internal fun CardContent(
    item: SelectableItem, isSelected: Boolean, isEnabled: Boolean, layoutState: AppDimensions
) {
    BoxWithConstraints(
    ) {
        BoxConstraintsContent(item, isSelected, isEnabled, layoutState)
    }
}
