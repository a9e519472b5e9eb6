package app.service

sealed class FilterState {
    /**
     * Carries the typed search text, empty when none is given.
     */
    data class FilterSearch(val searchText: String = "") : FilterState() {
        override fun toString(): String = "FilterSearch(searchText=$searchText)"
    }
    object ResetFilter : FilterState()
    object ApplyFilter : FilterState()
    object CloseFilter : FilterState()

    /**
     * The typed search text, as the search fields send it and the lists read it.
     */
    data class SearchFilter(val searchText: String = "") : FilterState()
}
