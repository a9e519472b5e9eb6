/*
 * Holds the selected tab and handles tab switches. selectTab logs the switch to analytics, stores
 * the tab, hides the busy indicator and reapplies the stored language to the app resources.
 * ShowOnMapViewModel builds on this state.
 */
package app.map.root

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.R
import app.service.AnalyticsService
import app.service.LocalizedStrings
import app.service.Navigator
import app.service.SettingsViewModel2
import com.yandex.metrica.YandexMetrica
import java.util.Locale

open class TabsViewModel(
    val navigator: Navigator,
    private val analyticsService: AnalyticsService,
    private val appContext: SettingsViewModel2,
    resourcesProvider: LocalizedStrings
) : ViewModel() {
    /**
     * Holds the selected tab's title resource id, not a position. The initial 0 matches none of the ids checked
     * in selectTab.
     */
    val selectedTab = mutableStateOf(
        0
    )

    fun selectTab(
        tab: Int,
        onRoute: Boolean
    ) {
        // Example: R.string.places with onRoute true logs "places on route"; any id other than the
        // three listed logs "home".
        val tabName = when (tab) {
            R.string.map -> "map"
            R.string.places -> "places"
            R.string.routes -> "routes"
            else -> "home"
        } + if (onRoute) " on route" else ""
        YandexMetrica.reportEvent("Tab selected", mapOf("tab" to tabName))
        selectedTab.value = tab
        navigator.hideBusy()
        // The locale is rebuilt from the stored tag on every switch. It is set as the JVM default
        // and written into the resources configuration, so later resource lookups use that
        // language.
        val context: Context = appContext.requireValue()
        val selectedLanguage = appContext.getStoredLanguageTag()
        val res = context.resources
        val locale = Locale(selectedLanguage)
        val configuration = Configuration(res.configuration)
        context.createConfigurationContext(res.configuration)
        // Set the preferred Locale
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, res.displayMetrics)
    }
}
