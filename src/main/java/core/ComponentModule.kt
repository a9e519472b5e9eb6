package core

import android.graphics.Typeface
import cache.CacheSettings
import events.EventSource
import fonts.FontFamily
import loading.LoadingMonitor

/**
 * Configuration of one child graph (ComponentContract). Its factories read the typed values and
 * flags through these getters; the rest keep the module itself. The Session, EventSource,
 * AppConfig and LoadingMonitor getters hand out null until a module supplies them, and the graph
 * refuses a null with NullPointerException.
 */
open class ComponentModule {
    open fun isDebug(): Boolean = false

    open fun getSession(): Session? = null

    open fun getEvents(): EventSource? = null

    open fun getConfig(): AppConfig? = null

    open fun getMonitor(): LoadingMonitor? = null

    /**
     * Whether the themed context wraps the base context in the theme, or is the base context.
     */
    open fun isThemeOverlayEnabled(): Boolean = true

    /**
     * Whether the cache settings are built; without them the image cache gets none.
     */
    open fun isCacheSettingsEnabled(): Boolean = true

    /**
     * Whether images are cached on disk.
     */
    open fun isImageCacheEnabled(): Boolean = true

    open fun getCacheOptions(): CacheSettings.Options = CacheSettings.Options(this)

    open fun getClusterKeys(): ClusterKeys = ClusterKeys(this)

    open fun getFontFamily(): FontFamily = object : FontFamily {
        override val medium: Typeface? = Typeface.DEFAULT
    }
}
