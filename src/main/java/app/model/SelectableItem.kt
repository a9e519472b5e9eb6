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

    /**
     * A route card: its image path is the name the card's image loads, its title the label, its
     * distance the subtitle, its number the order and its count of places the index.
     */
    constructor(
        id: Int,
        title: String,
        imagePath: String?,
        distance: String?,
        routeNumber: String,
        count: Int,
        selectedState: Boolean,
    ) : this(id, imagePath.orEmpty(), distance, routeNumber, count, title, selectedState)

    val title: String get() = label.orEmpty()
}
