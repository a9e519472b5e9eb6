/*
 * Iterates the values of a SparseArrayCompat by position, from 0 up to size minus one, without
 * returning keys.
 */
package view.tree

import androidx.collection.SparseArrayCompat

/**
 * Simple iterator implementation for [SparseArrayCompat]
 */
private class ArrayIterator<T>(private val mArray: SparseArrayCompat<T>) : Iterator<T> {
    /**
     * hasNext reads size on every call, so the array's current size bounds the walk.
     */
    private var mIndex = 0
    override fun hasNext(): Boolean {
        return mArray.size() > mIndex
    }

    override fun next(): T {
        val entry = mArray.valueAt(mIndex)
        ++mIndex
        return entry
    }
}
