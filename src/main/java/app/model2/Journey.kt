package app.model2

import androidx.compose.runtime.mutableStateOf

class Journey(
    val rank: Int,
    val name: String,
    val code: String?,
    val routes: List<PlaceListItem>,
    val transfers: Int?,
    val order: String,
    val distance: Float,
    val unit: String?
)
{
    /**
     * Every journey starts collapsed.
     */
    val expanded = mutableStateOf(false)

    // The names the map's place card and its readers use: a map card's rank is the place id, its
    // code the path of the place's first image and its transfers the place's audio file.

    val id: Int get() = rank

    val image: String get() = code ?: ""

    val audioFileId: Int? get() = transfers

    val expandedState get() = expanded

    fun formatDistance(): String {
        // Above 5000 the value is scaled by 0.001 to two decimals, so 7250 gives "7.25"; otherwise
        // it is truncated, so 4999.9 gives "4999".
        val d = if (distance > 5000) {
            "%.2f".format(distance * 0.001)
        } else {
            distance.toInt().toString()
        }
        return d + " " + unit
    }
}
