package app.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SelectableItem(
    val id: Int,
    val name: String,
    val subtitle: String?,
    order: String,
    val index: Int,
    val label: String?,
    selected: Boolean,
) {
    /**
     * Held as Compose state so UI that reads it recomposes when the selection changes.
     */
    val selectedState: MutableState<Boolean> = mutableStateOf(selected)
}
