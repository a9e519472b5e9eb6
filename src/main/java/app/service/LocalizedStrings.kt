/*
 * Looks up string resources in the app's chosen language rather than the device's. A
 * locale-specific Resources is built once on first use and reused, so later calls keep the
 * language read at that time.
 */
package app.service

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

class LocalizedStrings(context: Context, private val appContext: AppContext) {
    private var cachedResources: Resources? = null

    fun getLocalizedString(stringResId: Int): String {
        if (cachedResources == null) {
            val context = ContextHelper.requireValue(appContext)
            val language = appContext.language

            val locale = Locale(language)
            val appConfiguration = context.resources.configuration
            // Copied so that setting the locale leaves the context's own configuration unchanged.
            val currentConfiguration = Configuration(appConfiguration)
            currentConfiguration.setLocale(locale)

            // createConfigurationContext yields a context whose resources resolve against the new
            // locale.
            val localizedResources =
                context.createConfigurationContext(currentConfiguration).resources

            cachedResources = localizedResources
        }

        return cachedResources!!.getString(stringResId)
    }

    fun getString(stringResId: Int): String = getLocalizedString(stringResId)

    operator fun get(stringResId: Int): String = getLocalizedString(stringResId)
}
