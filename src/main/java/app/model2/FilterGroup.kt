/*
 * Pairs a group title with the filter options listed under it.
 */
package app.model2

class FilterGroup(
    val title: String,
    val items: List<FilterOption>
)
