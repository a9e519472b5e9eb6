/*
 * Keeps an immutable set that remembers insertion order by threading a doubly linked list through
 * a persistent hash map. Each element maps to a DualSlot whose first value is its predecessor and
 * whose second is its successor, as add sets them, while the set itself holds the first and last
 * elements. add and remove return new sets that relink only the touched neighbours and leave the
 * receiver unchanged. Iteration walks the successor links from the first element.
 */
package app.persistent

import app.collections.PersistentSet
import app.internal.EmptyNode
import app.iter.PersistentHashMap

class PersistentHashSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val map: PersistentHashMap<E, DualSlot>,
) :
    AbstractSet<E>(), PersistentSet<E> {
    companion object {

        /**
         * The shared empty set uses EmptyNode for both ends, and empty() casts it, which holds
         * because it stores no elements.
         */
        private val EMPTY = PersistentHashSet<Any>(EmptyNode, EmptyNode, PersistentHashMap.empty())

        @Suppress("UNCHECKED_CAST")
        fun <E> empty() = EMPTY as PersistentHashSet<E>
    }

    override val size: Int
        get() = map.size

    override fun add(element: E): PersistentHashSet<E> {
        if (map.containsKey(element)) {
            return this
        }

        // The first element is both first and last and has no neighbours, so it gets a fresh
        // DualSlot.
        if (isEmpty()) {
            return PersistentHashSet(
                element,
                element,
                map.put(element, DualSlot())
            )
        }

        // The set is non-empty here, so lastElement is a stored element; the !! relies on the end
        // pointers and the map staying in step.
        val oldLast = map[lastElement as E]!!

        // Link the current last element to the new one, which becomes the last
        return PersistentHashSet(
            firstElement,
            element,
            map
                .put(lastElement as E, oldLast.withSecond(element))
                .put(element, DualSlot(lastElement, EmptyNode))
        )
    }

    override fun remove(element: E): PersistentHashSet<E> {
        // An absent element returns the receiver itself, so a no-op creates no new set.
        val slot = map[element] ?: return this

        var newMap = map.remove(element)

        // Link the neighbours of the removed element to each other
        if (slot.hasFirst()) {
            // The predecessor's successor becomes the removed element's successor, and the
            // successor's predecessor becomes its predecessor.
            val oldFirst = newMap[slot.getFirst() as E]!!

            newMap = newMap.put(slot.getFirst() as E, oldFirst.withSecond(slot.getSecond()))
        }

        if (slot.hasSecond()) {
            val oldSecond = newMap[slot.getSecond() as E]!!

            newMap = newMap.put(slot.getSecond() as E, oldSecond.withFirst(slot.getFirst()))
        }

        // For order a, b, c, removing a (no predecessor) makes b the first, removing c makes b the
        // last, and removing b keeps both ends while linking a to c.
        val newFirst = if (!slot.hasFirst()) slot.getSecond() else firstElement
        val newLast = if (!slot.hasSecond()) slot.getFirst() else lastElement

        return PersistentHashSet(newFirst, newLast, newMap)
    }

    override fun contains(element: E) = map.containsKey(element)

    /**
     * The iterator starts at firstElement and stops after map.size elements.
     */
    override fun iterator() = PersistentHashSetIterator(map, firstElement)
}
