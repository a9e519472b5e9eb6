package app.sort

/** An item that [ByValueComparator] orders by its [value]; null values sort first. */
interface SortEntry {
    val value: Comparable<*>?
}
