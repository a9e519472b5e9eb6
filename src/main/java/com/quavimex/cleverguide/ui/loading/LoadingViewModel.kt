/*
 * Builds the fixed list of five onboarding items, each with an icon, a title string and an
 * explanation string. It also exposes the background download service's flags through a
 * DownloadStatus object. The location item's title fills a format hint with a city phrase that is
 * adjusted for Russian. After construction, a coroutine follows the service's state flow and
 * records whether any state is present.
 */
package com.quavimex.cleverguide.ui.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.PreferenceRepository
import app.download.DownloadBackgroundServiceContext
import app.onboarding.DownloadStatus
import app.onboarding.LoadingItem
import app.service.LocalizedStrings
import app.service.PopupService
import app.service.SettingsViewModel2
import com.quavimex.cleverguide.R
import kotlinx.coroutines.launch

class LoadingViewModel(
    resourcesProvider: LocalizedStrings,
    appContext: SettingsViewModel2,
    private val downloadBackgroundServiceContext: DownloadBackgroundServiceContext,
    preferenceRepository: PreferenceRepository,
    popupService: PopupService,
) : ViewModel() {

    /**
     * Fixed order: location, routes, archaeology, catacombs, events.
     */
    val items: List<LoadingItem>
    /**
     * The same object as status; the private name is used to update it from the collector.
     */
    private val downloadStatusFlow: DownloadStatus
    val status: DownloadStatus

    init {
        val descriptionHint = resourcesProvider.getLocalizedString(R.string.selectLoadHint)

        val sights = resourcesProvider.getLocalizedString(R.string.sights)
        var city = resourcesProvider.getLocalizedString(R.string.city)

        // Only for the "ru" tag: a trailing character is swapped for another if present, and the
        // city phrase becomes "<sights> <city>". Other languages keep the plain city string.
        if (appContext.storedLanguageTag == "ru") {
            if (city.endsWith("\u0430")) {
                city = city.substring(0, city.length - 1) + "\u0443"
            }
            city = "$sights $city"
        }

        // descriptionHint must contain one format placeholder, which receives the city phrase.
        var description = String.format(descriptionHint, city)
        val locationItem = LoadingItem(
            R.drawable.icon_location,
            description,
            resourcesProvider.getLocalizedString(R.string.selectLoadLocationExplain)
        )

        // Маршруты
        val routesItem = LoadingItem(
            R.drawable.icon_route,
            resourcesProvider.getLocalizedString(R.string.routes),
            resourcesProvider.getLocalizedString(R.string.selectLoadRoutesExplain)
        )

        // Археология
        val archaeologyItem = LoadingItem(
            R.drawable.icon_archaeology,
            resourcesProvider.getLocalizedString(R.string.sitesArcheology),
            resourcesProvider.getLocalizedString(R.string.selectLoadArchaeologyExplain)
        )

        // Катакомбы
        val catacombsItem = LoadingItem(
            R.drawable.icon_catacombs,
            resourcesProvider.getLocalizedString(R.string.catacombs),
            resourcesProvider.getLocalizedString(R.string.selectLoadCatacombsExplain)
        )

        // Мероприятия
        val eventsItem = LoadingItem(
            R.drawable.icon_event,
            resourcesProvider.getLocalizedString(R.string.eventsTitle),
            resourcesProvider.getLocalizedString(R.string.selectLoadEventsExplain)
        )

        items = listOf(locationItem, routesItem, archaeologyItem, catacombsItem, eventsItem)

        // Wraps the service's isDownloading and isDownloaded values, which are passed in
        // unchanged.
        downloadStatusFlow = DownloadStatus(
            downloadBackgroundServiceContext.isDownloading,
            downloadBackgroundServiceContext.isDownloaded
        )
        status = downloadStatusFlow

        // A null state sets the flag to false, and any non-null state sets it to true, for every
        // emission while the ViewModel is alive.
        viewModelScope.launch {
            downloadBackgroundServiceContext.state.collect { value ->
                downloadStatusFlow.setHasState(value != null)
            }
        }
    }

}
