package app.place.ui

import app.model2.PlaceListItem

/**
 * Everything PlaceContent renders; audioFileId may be null.
 */
data class PlaceUiState(
    val imagePaths: List<String>,
    val name: String,
    val placeNumber: Int,
    val audioFileId: Int?,
    val description: String?,
    val routes: List<PlaceListItem>
)
