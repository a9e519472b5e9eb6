package cache

// The image cache of the app.component graph: a disk cache when the module enables it, else none.

class CacheLoader(vararg val parts: Any?)

interface ImageCache

class DiskImageCache(val settings: CacheSettings?, val loader: CacheLoader?) : ImageCache

class NoImageCache : ImageCache

/**
 * Settings of the disk cache, built from the module's options.
 */
class CacheSettings(val options: Options?) {
    class Options(vararg val parts: Any?)
}
