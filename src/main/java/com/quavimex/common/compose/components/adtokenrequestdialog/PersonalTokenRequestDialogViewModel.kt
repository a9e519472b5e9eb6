/*
 * Decides whether to show the personal ads request dialog and holds its visibility state. On
 * creation, it checks that no map filter is applied and that the stored request date is not in the
 * future. If both hold, it pushes that date seven days ahead, waits one second and shows the
 * dialog, while dismissDialog only hides it.
 */
package com.quavimex.common.compose.components.adtokenrequestdialog

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.PreferenceRepository
import app.service.AnalyticsService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.ZoneOffset

class PersonalTokenRequestDialogViewModel(private val preferenceRepository: PreferenceRepository,
                                          private val analyticsService: AnalyticsService):
    ViewModel() {

    val dialogVisibleState = mutableStateOf(false)

    init {
        if(!preferenceRepository.isMapFilterApplied && preferenceRepository.personalAdsRequestedDate <= LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)) {
            viewModelScope.launch {
                // The date is saved before the delay, so if the scope is cancelled during the
                // wait, the dialog stays hidden but the next request is still seven days away.
                val nextConsentDate:Long = LocalDateTime.now().plusDays(7).toEpochSecond(ZoneOffset.UTC)
                preferenceRepository.savePersonalAdsRequestedDate(nextConsentDate)
                delay(1000)
                dialogVisibleState.value = true
            }
        }
    }

    fun dismissDialog() {
        dialogVisibleState.value = false
    }

    fun getPreferenceRepository() = preferenceRepository
    fun getAnalyticsService() = analyticsService
}
