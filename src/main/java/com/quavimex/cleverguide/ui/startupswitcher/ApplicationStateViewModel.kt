package com.quavimex.cleverguide.ui.startupswitcher

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.PreferenceRepository
import app.model2.PopupResult
import app.service.AnalyticsService
import app.service.AppContext
import app.service.ContextHelper
import app.service.DeviceStatusManager
import app.service.FilterState
import app.service.GateController
import app.service.IconModuleService
import app.service.MigrationService
import app.service.NavigationEvents
import app.service.PopupData
import app.service.PopupService
import app.service.VoiceRepository
import com.yandex.metrica.YandexMetrica
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class ApplicationStateViewModel(
    private val preferenceRepository: PreferenceRepository,
    val navigator: NavigationEvents,
    val appContext: AppContext,
    val deviceService: DeviceStatusManager,
    voiceService: VoiceRepository,
    private val iconModuleService: IconModuleService,
    private val migrationService: MigrationService,
    val permissionsManager: GateController,
    val analyticsService: AnalyticsService,
    val popupService: PopupService,
) : ViewModel() {

    private val foregroundMutable = MutableStateFlow(true)
    val foregroundFlow: StateFlow<Boolean> = foregroundMutable.asStateFlow()

    val appStateMutable: MutableState<Boolean> get() = appContext.reverseRouteOrder

    /**
     * Read once at creation so the UI has a value before the flow emits.
     */
    val readyState: MutableState<Boolean> = mutableStateOf(preferenceRepository.isFirstRouteRun())

    val popupState: MutableState<PopupData?> = mutableStateOf(null)

    /** Whether the lists are filtered by a typed search text (the top bar's search icon shows it). */
    val isSearchFilterActive: MutableState<Boolean> = mutableStateOf(false)

    init {
        viewModelScope.launch {
            navigator.events.collect { event ->
                when (event) {
                    is FilterState.SearchFilter -> isSearchFilterActive.value = event.searchText.isNotEmpty()
                    FilterState.ResetFilter -> isSearchFilterActive.value = false
                    else -> {}
                }
            }
        }
        // Each popup a service asks for is shown by the host (MainScaffold) until it is answered.
        // Dispatched (not immediate): an answer resumes its caller at once, and a popup that caller
        // asks for next (e.g. directions: no maps app) is set after the answered one is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            popupService.popups.collect { popupState.value = it }
        }
        viewModelScope.launch {
            // This call finishes before collection starts, so readyState and foregroundFlow keep
            // their initial values until it returns.
            iconModuleService.populate()
            preferenceRepository.getFirstRouteRunFlow().collect { isComplete ->
                readyState.value = isComplete
                // foregroundFlow starts true and turns false on the first emission, then stays
                // false.
                foregroundMutable.value = false
            }
        }

        // Set a language when none is stored
        if (appContext.getStoredLanguageTag().isBlank()) {
            appContext.setLanguageRussian()
        }

        // Runs after the language default, so the voice follows the stored tag.
        voiceService.selectVoiceForLanguage(appContext.getStoredLanguageTag())

        // Schedule migrations (fire-and-forget)
        viewModelScope.launch {
            migrationService.perform1Migration()
        }
    }

    fun savePermissionRequestResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        viewModelScope.launch {
            permissionsManager.emitProgress(requestCode, permissions, grantResults)
        }
    }

    fun reportForegroundChange(isForeground: Boolean) {
        val eventName = if (isForeground) "go foreground" else "go background"
        YandexMetrica.reportEvent(eventName)
        appContext.foreground.value = isForeground
    }

    private fun resetPopup() {
        // The popup is cleared only after its continuation is resumed; if the check on the
        // continuation fails, the popup state stays as it is.
        popupState.value?.continuation?.takeIf { it.isActive }?.let { continuation ->
            continuation.resume(PopupResult(false, -1))
            popupState.value = null
        }
    }

    fun applyLanguage() {
        val context: Context = ContextHelper.requireValue(appContext)
        val languageTag = appContext.getStoredLanguageTag()
        val resources = context.resources
        val locale = Locale(languageTag)
        // A copy, so the live configuration changes only through updateConfiguration.
        val configuration = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)
        // Changes the process-wide default locale, not only this context.
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Same result slot as selectPopupOption, with -1 in place of an option.
     */
    fun confirmPopup() {
        popupState.value?.continuation?.takeIf { it.isActive }?.let { continuation ->
            continuation.resume(PopupResult(true, -1))
            popupState.value = null
        }
    }

    fun selectPopupOption(option: Int) {
        popupState.value?.continuation?.takeIf { it.isActive }?.let { continuation ->
            continuation.resume(PopupResult(true, option))
            popupState.value = null
        }
    }

    /**
     * When no popup is shown yet, a second reset runs 100 ms later, so a popup set within that
     * window still gets the negative result; the immediate reset below does nothing in that case.
     */
    fun commonPopupDismiss() {
        if (popupState.value == null) {
            // Reset again after a short delay
            viewModelScope.launch {
                delay(100L)
                resetPopup()
            }
        }
        resetPopup()
    }

    // The names MainActivity and the Compose host call.

    /** The holder of the current Activity (MainActivity sets itself there). */
    fun activityHolder(): AppContext = appContext

    /** Runs once the Activity is handed over: applies the stored language to its resources. */
    fun initialize() {
        applyLanguage()
    }

    /** True until the stored start state has been read; the splash screen stays while it is. */
    fun keepSplashScreen(): StateFlow<Boolean> = foregroundFlow

    fun setInForeground(isForeground: Boolean) = reportForegroundChange(isForeground)

    fun analytics(): AnalyticsService = analyticsService

    fun deviceState(): DeviceStatusManager = deviceService

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
        savePermissionRequestResult(requestCode, permissions, grantResults)

    fun dismissCommonPopup() = commonPopupDismiss()

    // The top bars' search and list actions, sent to the lists through the navigator's events.

    fun onSearchTextChange(text: String) = navigator.dispatch(FilterState.SearchFilter(text))

    /** Opens the search field: the places lists answer CloseFilter by showing it (showBusy). */
    fun openSearch() = navigator.dispatch(FilterState.CloseFilter)

    fun onSearchClicked() = openSearch()

    /** The route's places action: ApplyFilter (the route reverses its order). */
    fun onPlacesClicked() = navigator.dispatch(FilterState.ApplyFilter)
}
