/*
 * Caches image vectors for each theme and resource id through weak references, so an entry can be
 * garbage collected. removeStaleEntries drops entries that were collected or that a configuration
 * change makes invalid.
 */
package app.theme.cache

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference
import java.util.HashMap

class ThemeImageCache {
    /**
     * Values are weak, so get returns null once an entry is collected, while its key stays until
     * it is removed.
     */
    private val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    fun get(
        themeKey: Key
    ): ImageVectorEntry? = cache[themeKey]?.let { it.get() }

    fun put(key: Key, entry: ImageVectorEntry) {
        cache[key] = WeakReference(entry)
    }

    fun removeStaleEntries(configChanges: Int) {
        val iterator = cache.entries.iterator()

        while (iterator.hasNext()) {
            val (_, value) = iterator.next()

            val entry = value.get()

            // An entry is removed when its referent is gone or when needNewResources finds changed
            // bits that the entry's configFlags depend on.
            if (entry == null || Configuration.needNewResources(configChanges, entry.configFlags)) {
                // If there's no entry, or the entry is invalid, remove it from the cache
                iterator.remove()
            }
        }
    }

    fun clear() {
        cache.clear()
    }

    /**
     * As a data class, two keys are equal when their theme and id are equal.
     */
    data class Key(
        private val theme: Resources.Theme,
        private val id: Int
    )

    data class ImageVectorEntry(
        val imageVector: ImageVector,
        val configFlags: Int
    )
}
