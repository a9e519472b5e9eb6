/*
 * Builds, once at construction, an ordered map from each guide to the route items shown on the
 * routes screen. Each guide is labelled downloaded or downloadable, and each route gets its
 * number, first image, distance and a count of known places. A coroutine then reacts to completed
 * downloads: a matching route id marks that item selected, while a matching guide id marks the
 * guide visible, relabels it and selects all its routes. The init block ends by applying the
 * stored language to the app resources, and the navigation functions pass "destination/id" paths
 * to the navigator.
 */
package com.quavimex.cleverguide.ui.home.routes

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.GuideLoader
import app.download.DownloadBackgroundServiceContext
import app.model.SelectableItem
import app.model2.Guide2
import app.service.ContextHelper
import app.service.Destination
import app.service.FileStorageManager
import app.service.LocalizedStrings
import app.service.NavigationEvents
import app.service.RouteSelector
import app.service.SettingsViewModel2
import com.quavimex.cleverguide.R
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.grid.LazyGridState
import java.util.Locale

class RoutesViewModel(
    guideRepository: GuideLoader,
    private val resourcesProvider: LocalizedStrings,
    private val fileStorageManager: FileStorageManager,
    private val navigator: NavigationEvents,
    private val appContext: SettingsViewModel2,
    val downloadBackgroundServiceContext: DownloadBackgroundServiceContext,
    private val routeManager: RouteSelector,
) : ViewModel() {

    /**
     * Starts at the first item with zero scroll offset, and lives as long as the ViewModel rather
     * than the composable.
     */
    val lazyGridState = LazyGridState(0, 0)
    /**
     * Keys follow the order in which groupBy first meets each guideId; the cast below works
     * because mapValues returns a LinkedHashMap.
     */
    val routeGroups: LinkedHashMap<Guide2, List<SelectableItem>>

    init {
        // Fetched once and appended to every formatted distance.
        val distanceKm = resourcesProvider.getLocalizedString(R.string.distance_km)

        val filteredRoutes = guideRepository.requireGuide().routes

        routeGroups = filteredRoutes
            .groupBy { route -> route.guideId }
            .mapKeys { (guideId, _) ->
                val guide = guideRepository.requireGuide().guides?.find { it.id == guideId } ?: guideRepository.requireGuide()
                // The one downloaded flag sets both the label text and the visible flag.
                val isVisible = appContext.isGuideDownloaded(guide.id)
                val label =
                    if (isVisible) {
                        resourcesProvider.getLocalizedString(R.string.downloaded)
                    } else {
                        resourcesProvider.getLocalizedString(R.string.downloadable)
                    }

                Guide2(
                    index = guide.id,
                    guideName = guide.name,
                    label = label,
                    visible = isVisible
                )
            }
            .mapValues { (_, routes) ->
                routes.map { route ->
                    val routeLength = route.length
                    // Only the first image is shown; a route with no images gets a null path.
                    val routeImage = if (route.images.isNotEmpty()) {
                        fileStorageManager.getImagePath(route.images.first())
                    } else {
                        null
                    }

                    // A null or zero length gives no distance. For 2345 metres, 2345 * 0.001 =
                    // 2.345, which formats to two decimals, roughly "2.35" followed by the unit.
                    // The default locale used here is the one in force before the
                    // Locale.setDefault call below.
                    val distanceInKm = if (routeLength != null && routeLength != 0) {
                        val kmValue = routeLength * 0.001
                        val formatted = String.format("%.2f", kmValue)
                        "$formatted $distanceKm"
                    } else {
                        null
                    }

                    // The same number is used as the title prefix, for example "3. Name", and as
                    // the routeNumber text.
                    val routeNumber = routeManager.getRouteNumber(route)

                    SelectableItem(
                        id = route.id,
                        title = "$routeNumber. ${route.name}",
                        imagePath = routeImage,
                        distance = distanceInKm,
                        routeNumber = routeNumber.toString(),
                        count = route.placeIds.filter { placeId ->
                            guideRepository.requireGuide().places.any { it.id == placeId }
                        }.size,
                        selectedState = appContext.isRouteDownloaded(route.id)
                    )
                }
            } as LinkedHashMap<Guide2, List<SelectableItem>>

        // Collects for the ViewModel's lifetime; each emitted value is a downloaded id.
        viewModelScope.launch {
            downloadBackgroundServiceContext.downloadedRouteIds.collect { routeId ->
                val selectableItem = routeGroups.values.flatten()
                    .firstOrNull { selectItem -> selectItem.id == routeId }

                // Items that are already selected are left unchanged; the else branch runs only
                // when no route has this id.
                if (selectableItem != null && !selectableItem.selectedState.value) {
                    selectableItem.selectedState.value = true
                } else if (selectableItem == null) {
                    // Not a route id: the downloaded id may belong to a whole guide
                    val guide = routeGroups.keys.firstOrNull { it.index == routeId }
                    val isVisible = guide?.visibleState?.value == true

                    // When no guide matches, isVisible is false and the branch is entered, but
                    // every ?. call does nothing and routeGroups[null] yields null.
                    if (!isVisible) {
                        guide?.visibleState?.value = true

                        // Reads the flag back after setting it, then switches the label to
                        // downloaded.
                        if (guide?.visibleState?.value == true) {
                            guide!!.labelState.value = resourcesProvider.getLocalizedString(R.string.downloaded)
                        }

                        // A downloaded guide implies that every route under it counts as
                        // downloaded.
                        routeGroups[guide]?.forEach { item ->
                            item.selectedState.value = true
                        }
                    }
                }
            }
        }

        // Apply the stored language to the application resources
        val context = ContextHelper.requireValue<Context>(appContext)
        // The stored tag is used directly as the Locale language.
        val currentLang = appContext.storedLanguageTag

        val resources = context.resources
        val locale = Locale(currentLang)
        val config = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)

        // Changes the process-wide default locale, then updates the resources of the context taken
        // from appContext, in place and with the same display metrics.
        Locale.setDefault(locale)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Builds "<RouteDetailsDestination.title>/<routeId>"; for example, routeId 7 gives
     * "<title>/7".
     */
    fun openGuide(routeId: Int) {
        val id = Destination.RouteDetailsDestination.title

        navigator.navigateTo("$id/$routeId")
    }

    /**
     * Uses the same path pattern with SubGuideDestination; through selectSubGuide the value passed
     * here is a guide id.
     */
    fun openRoute(routeId: Int) {
        val id = Destination.SubGuideDestination.title

        navigator.navigateTo("$id/$routeId")
    }

    // The names the routes screen calls: openGuide opens the route screen, openRoute the sub-guide.

    fun selectRoute(routeId: Int) = openGuide(routeId)

    fun selectSubGuide(guideId: Int) = openRoute(guideId)
}
