package app.iter

/**
 * Immutable map: [put] and [remove] return a new map and leave this one as it was (copy on write,
 * in insertion order).
 */
class PersistentHashMap<K, V> private constructor(private val entries: LinkedHashMap<K, V>) {
    val size: Int
        get() = entries.size

    operator fun get(key: K): V? = entries[key]

    fun containsKey(key: K): Boolean = entries.containsKey(key)

    fun put(key: K, value: V): PersistentHashMap<K, V> =
        PersistentHashMap(LinkedHashMap(entries).apply { put(key, value) })

    fun remove(key: K): PersistentHashMap<K, V> =
        if (!entries.containsKey(key)) this else PersistentHashMap(LinkedHashMap(entries).apply { remove(key) })

    /** Keys and values alternately, as [EntryIterator] walks them. */
    internal fun entryIterator(): Iterator<Any> {
        val buffer = arrayOfNulls<Any?>(entries.size * 2)
        var i = 0
        for ((k, v) in entries) {
            buffer[i++] = k
            buffer[i++] = v
        }
        val iterator = EntryIterator<K, V>(object : MapIterator<K, V> {})
        iterator.reset(buffer)
        return iterator
    }

    companion object {
        private val EMPTY = PersistentHashMap<Any?, Any?>(LinkedHashMap())

        @Suppress("UNCHECKED_CAST")
        fun <K, V> empty(): PersistentHashMap<K, V> = EMPTY as PersistentHashMap<K, V>
    }
}

/** The map-level iterator that entries handed out by a node iterator belong to. */
interface MapIterator<K, V>

/** Walks a node's buffer of keys and values; subclasses say what [next] makes of them. */
abstract class BaseIterator : Iterator<Any> {
    private var buffer: Array<Any?> = emptyArray()
    private var index = 0

    fun reset(buffer: Array<Any?>, index: Int = 0) {
        this.buffer = buffer
        this.index = index
    }

    fun elements(): Array<Any?> = buffer

    fun index(): Int = index

    fun moveTo(index: Int) {
        this.index = index
    }

    override fun hasNext(): Boolean = index < buffer.size
}

/** One key/value pair of the map [parent] walks. */
class KeyValueEntry<K, V>(val parent: MapIterator<K, V>, override val key: K?, override val value: V?) :
    Map.Entry<K?, V?> {
    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && other.key == key && other.value == value

    override fun hashCode(): Int = key.hashCode() xor value.hashCode()

    override fun toString(): String = "$key=$value"
}
