/*
 * Extends TabsViewModel with the id of a place to show on the map, taken from a shared holder.
 */
package app.map.root

import app.service.AnalyticsService
import app.service.LocalizedStrings
import app.service.Navigator
import app.service.NullableIntHolder
import app.service.SettingsViewModel2

open class ShowOnMapViewModel(
    private val showOnMapContext: NullableIntHolder,
    navigator: Navigator,
    analyticsService: AnalyticsService,
    appContext: SettingsViewModel2,
    resourcesProvider: LocalizedStrings
) : TabsViewModel(
    navigator,
    analyticsService,
    appContext,
    resourcesProvider
) {
    /**
     * Read from the holder on each access rather than stored, so it reflects changes made after
     * construction; it may be null.
     */
    val showOnMapId: Int?
        get() = showOnMapContext.value
}
