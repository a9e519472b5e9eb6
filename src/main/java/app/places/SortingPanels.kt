package app.places

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The sorting panel under the names the places tab calls it by. */
object SortingPanel {
    @Composable
    fun showSortingPanel(
        show: Boolean,
        options: List<String>,
        selectedOption: String,
        modifier: Modifier,
        onClose: () -> Unit,
        onOptionSelected: (String) -> Unit,
    ) = app.places.showSortingPanel(show, options, selectedOption, modifier, onClose, onOptionSelected)
}
