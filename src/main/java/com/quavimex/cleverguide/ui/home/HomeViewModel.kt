/*
 * Backs the home screen. On creation it selects the home tab and sends a user with an active tour
 * straight to that route's details. It also preloads ads, applies the stored language to the app's
 * resources, and shows the rate dialog after a short delay. Afterwards it tells the screen whether
 * the guide has categories and navigates to settings or the map filter.
 */
package com.quavimex.cleverguide.ui.home

import android.content.res.Configuration
import androidx.lifecycle.viewModelScope
import app.archive.GuideLoader
import app.download.AudioBackgroundServiceContext
import app.map.root.ShowOnMapViewModel
import app.service.AdManager
import app.service.AnalyticsService
import app.service.Destination
import app.service.LocalizedStrings
import app.service.NavigationEvents
import app.service.NullableIntHolder
import app.service.PopupService
import app.service.RateDialogService
import app.service.SettingsViewModel2
import com.quavimex.cleverguide.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class HomeViewModel(
    showOnMapContext: NullableIntHolder,
    navigator: NavigationEvents,
    backgroundServiceContext: AudioBackgroundServiceContext,
    rateService: RateDialogService,
    analyticsService: AnalyticsService,
    adManager: AdManager,
    appContext: SettingsViewModel2,
    guideRepository: GuideLoader,
    resourcesProvider: LocalizedStrings,
    popupService: PopupService,
) : ShowOnMapViewModel(
    showOnMapContext,
    navigator,
    analyticsService,
    appContext,
    resourcesProvider,
) {
    /**
     * Kept as properties so code run after construction can use these collaborators; the init
     * block still reads the constructor parameters.
     */
    private val backgroundServiceContext = backgroundServiceContext
    private val rateService = rateService

    /**
     * Computed once at construction; null categories count as not loaded.
     * Null unless the guide has categories: the home screen switches to the map only then.
     */
    val categoriesLoaded: Boolean? = (guideRepository.requireGuide().categories?.isNotEmpty() == true).takeIf { it }

    init {
        selectTab(R.string.home, false)
        analyticsService.reportLocation()
        if (backgroundServiceContext.isTourActive()) {
            // The route id in the path is the tour state's priority, the same value
            // TourServiceManager matches against route ids.
            navigator.navigateTo("${Destination.RouteDetailsDestination.title}/${backgroundServiceContext.tourState!!.priority}")
        }

        adManager.preloadAds()

        val context = appContext.langCtxFlow.value!!
        val language = appContext.storedLanguageTag

        val res = context.resources
        // The default locale and a copy of the current configuration are set to the stored
        // language tag, and that copy is written back into the language context's resources.
        val conf = Configuration(res.configuration)
        context.createConfigurationContext(res.configuration)
        val newLocale = Locale(language)
        Locale.setDefault(newLocale)
        conf.setLocale(newLocale)
        context.resources.updateConfiguration(conf, res.displayMetrics)

        viewModelScope.launch {
            // Waits half a second before the rate dialog, then shows it on the main thread.
            delay(500)
            withContext(Dispatchers.Main) {
                rateService.showRateDialog(viewModelScope)
            }
        }
    }

    fun hasCategories(): Boolean {
        // categoriesLoaded is only ever true or null, so this turns it into a plain Boolean.
        return categoriesLoaded == true
    }

    /** The selected tab, as the title resource of its TopLevelDestination. */
    val selectedTabRes get() = selectedTab

    fun goToSettings() {
        navigator.navigateTo(Destination.SettingsDestination.title)
    }

    fun goToMapFilter() {
        navigator.navigateTo(Destination.HomeMapFilterDestination.title)
    }

}
