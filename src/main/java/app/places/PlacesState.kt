/*
 * Immutable screen state for a list of Journey places; INITIAL starts empty, with the panel and
 * dialog closed and no sort option selected.
 */
package app.places

import app.model2.Journey

data class PlacesState(
    val places: List<Journey>,
    val openSortingPanel: Boolean,
    val selectedSortOption: String ,
    val showRequestLocationDialog: Boolean
) {
    companion object {
        val INITIAL = PlacesState(
            places = emptyList(),
            openSortingPanel = false,
            selectedSortOption = "",
            showRequestLocationDialog = false
        )
    }
}
