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
}
