package app.model2

/**
 * A route chip on a place's card and page: the route's id, its number in the guide (1-based, after
 * grouping by category), its name and description, and its hex colour when it has one.
 */
data class PlaceListItem(
    val id: Int?,
    val order: Int,
    val title: String?,
    val description: String?,
    val color: String? = null,
) {
    /** The chip's label: the route's number. */
    val name: String get() = order.toString()
}
