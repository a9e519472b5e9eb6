/*
 * Walks a flat array of alternating keys and values, advancing two slots and returning each pair
 * as a KeyValueEntry.
 */
package app.iter

internal class EntryIterator<K, V>(private val parentIterator: MapIterator<K, V>) : BaseIterator() {

    override fun next(): Any {
        this.moveTo(index() + 2)
        val key = elements()[index() - 2]
        val value = elements()[index() - 1]
        return KeyValueEntry(parentIterator, (key as? K), (value as? V))
    }
}
