package app.util

/** The id lists of the map filter's selection. */
object CollectionUtils {
    /** The ids with [element] added in front. */
    fun <T> plus(element: T, elements: Iterable<T>): List<T> = listOf(element) + elements

    /** The ids without [element]. */
    fun <T> minus(elements: Iterable<T>, element: T): List<T> = elements - element
}
