/*
 * Drives the route screen. It resolves the route id to its title, holds the screen's dialog flags
 * in Compose state, and toggles reverse route order on filter events. Declaration order matters:
 * the first init picks the guide tab. Building uiState then forces routeMetadata, which resets
 * reverseRouteOrder to false. The second init may switch to the map tab, starts collecting
 * navigator events, and applies the stored language to the app context's resources. Back and
 * reorder clicks show a warning while the audio service runs; otherwise they go to start.
 */
package com.quavimex.cleverguide.ui.route

import android.content.res.Configuration
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.archive.GuideLoader
import app.archive.PreferenceRepository
import com.quavimex.cleverguide.R
import com.quavimex.common.compose.TopLevelDestination
import com.yandex.metrica.YandexMetrica
import app.download.AudioBackgroundServiceContext
import app.download.BackgroundManager
import java.util.Locale
import kotlinx.coroutines.launch
import app.map.root.ShowOnMapViewModel
import app.route.RouteState
import app.service.AnalyticsService
import app.service.FilterState
import app.service.LocalizedStrings
import app.service.NavigationEvents
import app.service.NullableIntHolder
import app.service.SettingsViewModel2

internal class RouteViewModel(
    savedStateHandle: SavedStateHandle,
    showOnMapContext: NullableIntHolder,
    guideRepository: GuideLoader,
    navigator: NavigationEvents,
    appContext: SettingsViewModel2,
    private val backgroundServiceContext: AudioBackgroundServiceContext,
    val backgroundManager: BackgroundManager,
    val preferenceRepository: PreferenceRepository,
    analyticsService: AnalyticsService,
    resourcesProvider: LocalizedStrings
) : ShowOnMapViewModel(showOnMapContext,navigator,analyticsService, appContext, resourcesProvider) {

    /**
     * A missing "routeId" key falls back to 0.
     */
    private val routeId: Int = savedStateHandle["routeId"] ?: 0
    
    init {
        // Runs before uiState exists. The second init may replace this choice with the map tab.
        selectTab(R.string.ic_guide, true)
    }
    private val routeMetadata by lazy {
        // This throws if no route has this id. It is first read while building uiState.
        guideRepository.requireGuide().routes.first { it.id == routeId }.also {
            // Runs once, on first access, so each new route screen starts in normal order.
            appContext.reverseRouteOrder.value = false
        }
    }

    /**
     * showOnMapContext.value is read once here, so later changes to the holder do not reach
     * uiState.
     */
    val uiState = mutableStateOf(
        RouteState(
        false, routeMetadata.title, showOnMapContext.value, false, true
        ))

    init {
        if (uiState.value.showOnMapPlaceId != null) {
            selectTab(TopLevelDestination.MAP.titleRes, true)
        }
        viewModelScope.launch {
            navigator.events.collect { event ->
                if(event == FilterState.ApplyFilter) {
                    // Each ApplyFilter flips the order, so two events in a row restore it.
                    appContext.reverseRouteOrder.value = !appContext.reverseRouteOrder.value
                    // The explanation appears only when the order has just become reversed and the
                    // dialog count is 0 or 1. This code does not change the count.
                    if((preferenceRepository.reverseOrderDialogCount < 2) && appContext.reverseRouteOrder.value) {
                        updateMapFlag(true)
                    }
                    // Reported on every ApplyFilter, in either direction.
                    YandexMetrica.reportEvent("Reorder clicked")
                }
            }
        }
        // Apply the stored app language to the context's resources
        val context = appContext.getContextState().value!!
        val language = appContext.getStoredLanguageTag()
        val resources = context.resources
        val locale = Locale(language)
        val config = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)
        // Changes the process-wide default locale, so later locale-sensitive formatting anywhere
        // in the app follows it.
        Locale.setDefault(locale)
        config.setLocale(locale)
        // Updates the existing Resources in place, so strings loaded through this context
        // afterwards use the stored language.
        context.resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun onReorderClicked() {
        // While the audio service runs, leaving is held back behind a warning; otherwise
        // navigation goes straight to start.
        if(backgroundServiceContext.isRunning()) {
            uiState.value = uiState.value.copy(
                showStartedRouteWarning = true
            )
        } else {
            navigator.navigateToStart()
        }
    }

    /**
     * Only clears the warning flag; it does not navigate.
     */
    fun dismissReorderDialog() {
        uiState.value = uiState.value.copy(
            showStartedRouteWarning = false
        )
    }

    /**
     * Called from the filter handler with true; false hides the explanation.
     */
    fun updateMapFlag(show: Boolean) {
        uiState.value = uiState.value.copy(
            showReverseOrderExplanation = show
        )
    }

    // The names the route screen (app.route.RouteScreen) calls.

    /** Back (top bar or system): the started-route warning while a tour runs, else back Home. */
    fun onBackClicked() = onReorderClicked()

    /**
     * Same as dismissReorderDialog, under the name the route screen uses.
     */
    fun onDismissStartedRouteWarning() = dismissReorderDialog()

    /** The place the map tab is to show (a place page's "show on map", a started tour). */
    val showOnMapPlaceId: Int? get() = uiState.value.showOnMapPlaceId
}
