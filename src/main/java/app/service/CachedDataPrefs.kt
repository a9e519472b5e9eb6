/*
 * Reads download and load flags from the app's private CleverGuideMobile.Common preferences,
 * fetching the preferences anew on each call; a missing key reads as an empty string or false.
 */
package app.service

import android.content.Context
import android.content.SharedPreferences

class CachedDataPrefs(private val context: Context) {
    private fun getPrefs(): SharedPreferences {
        return context.getSharedPreferences("CleverGuideMobile.Common", Context.MODE_PRIVATE)
    }

    fun getDownloadedGuides(): String {
        return getPrefs().getString("DownloadedGuidesKey", "") ?: ""
    }
    fun getDownloadedRoutes(): String {
        return getPrefs().getString("DownloadedRoutesKey", "") ?: ""
    }
    fun isDataLoaded(): Boolean {
        return getPrefs().getBoolean("IsDataLoadedKey", false)
    }
    fun isMapLoaded(): Boolean {
        return getPrefs().getBoolean("IsMapLoadedKey", false)
    }

    // The same values read as properties.

    @get:JvmName("downloadedGuidesValue")
    val downloadedGuides: String get() = getDownloadedGuides()

    /**
     * JvmName renames each getter, because a property getter would otherwise compile to the same
     * JVM name as the matching function above and clash with it.
     */
    @get:JvmName("downloadedRoutesValue")
    val downloadedRoutes: String get() = getDownloadedRoutes()

    @get:JvmName("isDataLoadedValue")
    val isDataLoaded: Boolean get() = isDataLoaded()

    @get:JvmName("isMapLoadedValue")
    val isMapLoaded: Boolean get() = isMapLoaded()
}
