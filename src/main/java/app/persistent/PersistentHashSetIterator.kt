package app.persistent

import app.iter.PersistentHashMap
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentHashSetIterator<E>(
    private val map: PersistentHashMap<E, DualSlot>,
    private var nextElement: Any?,
) :
    Iterator<E> {
    /**
     * Iteration ends after map.size elements rather than by checking for an end link.
     */
    private var index = 0

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val b = nextElement

        index++

        val o = map.get(b as E)
            ?: throw ConcurrentModificationException("Hash code of an element ($b) has changed after it was added to the persistent set.")

        nextElement = o.getSecond()

        return b
    }

    override fun hasNext(): Boolean {
        return index < map.size
    }
}
