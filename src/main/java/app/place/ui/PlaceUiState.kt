package app.place.ui

import app.model2.PlaceListItem

/**
 * Everything PlaceContent renders; rating may be null.
 */
data class PlaceUiState(
    val tags: List<String>,
    val name: String,
    val count: Int,
    val rating: Int?,
    val subtitle: String?,
    val images: List<PlaceListItem>
)
