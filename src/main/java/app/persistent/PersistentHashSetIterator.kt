/*
 * Walks a PersistentHashSet in insertion order by following each element's successor link from the
 * first element, stopping after as many steps as the map holds.
 */
package app.persistent

import app.iter.PersistentHashMap
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentHashSetIterator<E>(
    private val map: PersistentHashMap<E, DualSlot>,
    private var nextElement: Any?,
) :
    Iterator<E> {
    private var index = 0

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        // A lookup that misses means the element's hash no longer finds its slot, so the chain
        // cannot continue and iteration fails.
        val element = nextElement

        // index counts returned elements, so hasNext ends the walk by size rather than by an end
        // marker.
        index++

        val slot = map.get(element as E)
            ?: throw ConcurrentModificationException("Hash code of an element ($element) has changed after it was added to the persistent set.")

        nextElement = slot.getSecond()

        return element
    }

    override fun hasNext(): Boolean {
        return index < map.size
    }
}
