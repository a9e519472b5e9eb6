/*
 * Mirrors a saved preference for showing all places on the route map into Compose state, and
 * writes user changes back. The init block collects the repository flow for the life of the
 * ViewModel, so filterEnabled follows every saved value. onCheckedStateChange updates the state
 * first and saves afterwards, so the flow may then send the same value back.
 */
package com.quavimex.cleverguide.ui.route.filter

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.PreferenceRepository
import app.service.AnalyticsService
import app.service.Navigator
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.launch

class MapFilterScreenViewModel(
    val preferenceRepository: PreferenceRepository,
    private val navigator: Navigator,
    analyticsService: AnalyticsService,
) : ViewModel() {
    val filterEnabled = mutableStateOf(false)


    init {
        viewModelScope.launch {
            preferenceRepository.showAllPlacesOnRouteMapFlow.collect {
                filterEnabled.value = it
            }
        }
        YandexMetrica.reportEvent("Route map filter opened")
    }

    fun goBack() {
        navigator.navigateToStart()
    }

    fun onCheckedStateChange(checked: Boolean) {
        // The switch moves at once; the save runs later in viewModelScope.
        filterEnabled.value = checked
        viewModelScope.launch {
            preferenceRepository.saveShowAllPlacesOnRouteMap(checked)
        }
    }
}
