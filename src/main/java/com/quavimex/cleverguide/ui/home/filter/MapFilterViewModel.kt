/*
 * Builds the state of the map filter screen. The guide's categories are sorted so default-group
 * ones come first, grouped by group name, and turned into filter options whose selected flag comes
 * from the stored id list. Closing and going back both navigate to the start screen, and creating
 * the view model reports an analytics event.
 */
package com.quavimex.cleverguide.ui.home.filter

import androidx.lifecycle.ViewModel
import app.archive.GuideLoader
import app.model2.FilterGroup
import app.model2.FilterOption
import app.service.AnalyticsService
import app.service.FontAwesomeIcons
import app.service.NavigationEvents
import app.service.SettingsViewModel2
import com.quavimex.common.entity.Category
import com.yandex.metrica.YandexMetrica
import androidx.compose.foundation.lazy.grid.LazyGridState

class MapFilterViewModel(
    private val navigator: NavigationEvents,
    guideRepository: GuideLoader,
    val appContext: SettingsViewModel2,
    private val iconModuleService: FontAwesomeIcons,
    private val analyticsService: AnalyticsService
) : ViewModel() {
    val lazyGridState = LazyGridState(0, 0)

    /**
     * Null categories give no groups. groupBy keeps first-appearance order, so groups holding
     * default-group categories are listed first.
     */
    val categoryGroups = (guideRepository.requireGuide().categories ?: emptyList())
        .sortedWith(CategoryOrderComparator())
        .groupBy { it.groupName }
        .let { grouped ->
            val selectedIds = appContext.idList
            grouped.map { (group, categories) ->
                FilterGroup(group, categories.map { category ->
                    FilterOption(
                        category.id,
                        category.name,
                        iconModuleService.getGlyph(category.icon),
                        selectedIds.contains(category.id)
                    )
                })
            }
        }

    fun close() {
        navigator.navigateToStart()
    }

    /** The filter screen's back button. */
    fun goBack() = close()

    init {
        YandexMetrica.reportEvent("Home map filter opened")
    }

    // Orders categories by isDefaultGroup, descending
    private class CategoryOrderComparator : Comparator<Category> {
        override fun compare(category1: Category, category2: Category): Int {
            // The arguments are swapped to sort descending: if category1 is in the default group
            // and category2 is not, compareValues(false, true) = -1, so category1 comes first.
            val defaultGroupPriority = compareValues(category2.isDefaultGroup, category1.isDefaultGroup)

            // Ties return 0, and sortedWith is stable, so categories with equal flags keep the
            // guide's order.
            return when {
                defaultGroupPriority != 0 -> defaultGroupPriority
                else -> 0
            }
        }
    }
}
