/*
 * Keeps the app's settings in a Preferences DataStore and mirrors most of them in in-memory fields
 * so callers can read them without suspending. The init block fills those fields once from the
 * first DataStore snapshot on a background coroutine; until that finishes, each field holds its
 * declared default. Each save method first updates its field, then writes the same value under its
 * key, so synchronous readers see the new value at once. A few values are also exposed as Flows
 * mapped straight from the DataStore, which re-emit on every stored change independently of the
 * fields.
 */
package app.archive

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.download.model.PreferenceKeys
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Fields and keys are paired by the init block and the save methods, not by name: for example
 * isRouteSynced is read from and written to stopShowingAudioSwitchConfirmation, and
 * isMapFilterApplied to personalAdsAllowed.
 */
class PreferenceRepository(
    private val dataStore: DataStore<Preferences>
) {

    var isRouteSynced = false
        private set

    var showAllPlacesOnRouteMap = false
        private set

    /**
     * Holds a count, not a flag: saveShowReverseOrderExplanationDialog stores whatever Int the
     * caller passes, and an absent key loads as 0.
     */
    var showReverseOrderExplanationDialog: Int = 0
        private set

    /**
     * Mapped from every DataStore emission, so collectors see the stored value rather than the
     * isDataLoaded field; false while the key is absent.
     */
    val isDataLoadedFlow = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.isDataLoaded] ?: false
    }
    val showAllPlacesOnRouteMapFlow = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.showAllPlacesOnRouteMap] ?: false
    }
    var isMapFilterApplied = false
        private set
    var isMapDownloaded = false
        private set
    /**
     * Stored under isBackgroundProblemsAccepted; enableOfflineMode is the only writer and only
     * ever sets it to true.
     */
    var isOfflineModeEnabled = false
        private set
    var isDataLoaded = false
        private set
    var isFirstRouteRun = false
        private set
    /**
     * Stored under migrationFromOldAppFinished; markPersonalAdsRequired is the only writer and
     * only ever sets it to true.
     */
    var isPersonalAdsRequired = false
        private set
    var guideTotalLength: Long = 0
        private set
    var migrationNumber = 0
        private set
    /**
     * Kept as whole strings; this class neither parses nor checks their content, and an absent key
     * loads as an empty string.
     */
    var downloadedRoutes = ""
        private set
    var downloadedGuides = ""
        private set

    val selectedMapFilterCategoriesFlow = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.selectedMapFilterCategories] ?: ""
    }

    var selectedMapFilterCategories: String = ""
        private set

    var currentLang = ""
        private set
    var currentVoiceId = 0
        private set

    var personalAdsRequestedDate = 0L
        private set

    private var mapFilterEnabled = false

    var notificationsFlag = false
        private set

    init {
        // Load the cached values from the data store in the background
        GlobalScope.launch {
            // first() takes a single snapshot and stops collecting, so later stored changes do not
            // refresh these fields; after this point only the save methods update them.
            val fetchedPreferences = dataStore.data.first()
            isRouteSynced = fetchedPreferences.getBooleanValue(PreferenceKeys.stopShowingAudioSwitchConfirmation)
            showAllPlacesOnRouteMap = fetchedPreferences.getBooleanValue(PreferenceKeys.showAllPlacesOnRouteMap)
            isMapDownloaded = fetchedPreferences.getBooleanValue(PreferenceKeys.isMapDownloaded)
            isDataLoaded = fetchedPreferences.getBooleanValue(PreferenceKeys.isDataLoaded)
            isMapFilterApplied = fetchedPreferences.getBooleanValue(PreferenceKeys.personalAdsAllowed)
            isOfflineModeEnabled = fetchedPreferences.getBooleanValue(PreferenceKeys.isBackgroundProblemsAccepted)
            isFirstRouteRun = fetchedPreferences.getBooleanValue(PreferenceKeys.isFirstRouteRun)
            isPersonalAdsRequired = fetchedPreferences.getBooleanValue(PreferenceKeys.migrationFromOldAppFinished)
            currentLang = fetchedPreferences[PreferenceKeys.currentLang] ?: ""
            downloadedRoutes = fetchedPreferences[PreferenceKeys.downloadedRoutes] ?: ""
            downloadedGuides = fetchedPreferences[PreferenceKeys.downloadedGuides] ?: ""
            selectedMapFilterCategories = fetchedPreferences[PreferenceKeys.selectedMapFilterCategories] ?: ""
            personalAdsRequestedDate = fetchedPreferences[PreferenceKeys.personalAdsRequestedDate] ?: 0L
            currentVoiceId = fetchedPreferences[PreferenceKeys.currentVoiceId] ?: 0
            showReverseOrderExplanationDialog = fetchedPreferences[PreferenceKeys.showReverseOrderExplanationDialog] ?: 0
            migrationNumber = fetchedPreferences[PreferenceKeys.migrationNumber] ?: 0
            guideTotalLength = fetchedPreferences[PreferenceKeys.guideTotalLength] ?: 0L
            personalAdsRequestedDate = fetchedPreferences[PreferenceKeys.personalAdsRequestedDate] ?: 0L
            mapFilterEnabled = fetchedPreferences.getBooleanValue(PreferenceKeys.mapFilterEnabled)
            notificationsFlag = fetchedPreferences.getBooleanValue(PreferenceKeys.notificationsFlag)
        }
    }

    /**
     * The field is set before the suspending edit, so another thread can read true before the
     * write is stored; if edit throws, the field stays true while the store is unchanged.
     */
    suspend fun enableOfflineMode() {
        isOfflineModeEnabled = true
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.isBackgroundProblemsAccepted] = true
        }
    }

    suspend fun saveCurrentLang(currentLang: String) {
        this.currentLang = currentLang
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.currentLang] = currentLang
        }
    }

    /**
     * Returns without waiting: the field changes at once and the write runs on GlobalScope, so the
     * caller cannot tell when, or whether, it was stored.
     */
    fun saveCurrentVoiceIdAndForget(currentVoiceId: Int) {
        this.currentVoiceId = currentVoiceId
        GlobalScope.launch {
            dataStore.edit { preferences ->
                preferences[PreferenceKeys.currentVoiceId] = currentVoiceId
            }
        }
    }

    suspend fun saveDownloadedGuides(downloadedGuides: String) {
        this.downloadedGuides = downloadedGuides
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.downloadedGuides] = downloadedGuides
        }
    }

    suspend fun saveDownloadedRoutes(downloadedRoutes: String) {
        this.downloadedRoutes = downloadedRoutes
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.downloadedRoutes] = downloadedRoutes
        }
    }

    suspend fun saveGuideTotalLength(guideTotalLength: Long) {
        this.guideTotalLength = guideTotalLength
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.guideTotalLength] = guideTotalLength
        }
    }

    suspend fun saveIsDataLoaded() {
        isDataLoaded = true
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.isDataLoaded] = true
        }
    }

    suspend fun saveIsFirstRouteRun(isFirstRouteRun: Boolean) {
        this.isFirstRouteRun = isFirstRouteRun
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.isFirstRouteRun] = isFirstRouteRun
        }
    }

    suspend fun saveIsMapDownloaded(isMapDownloaded: Boolean) {
        this.isMapDownloaded = isMapDownloaded
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.isMapDownloaded] = isMapDownloaded
        }
    }

    suspend fun markPersonalAdsRequired() {
        isPersonalAdsRequired = true
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.migrationFromOldAppFinished] = true
        }
    }

    suspend fun saveMigrationNumber(migrationNumber: Int) {
        this.migrationNumber = migrationNumber
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.migrationNumber] = migrationNumber
        }
    }

    /**
     * Sets isMapFilterApplied and stores true under personalAdsAllowed, the same pair that
     * isPersonalAdsAllowed reads; markPersonalAdsAllowed only forwards here.
     */
    suspend fun markMapDownloaded() {
        isMapFilterApplied = true
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.personalAdsAllowed] = true
        }
    }

    suspend fun savePersonalAdsRequestedDate(personalAdsRequestDate: Long) {
        this.personalAdsRequestedDate = personalAdsRequestDate
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.personalAdsRequestedDate] = personalAdsRequestDate
        }
    }

    suspend fun saveSelectedMapFilterCategories(selectedMapFilterCategories: String) {
        this.selectedMapFilterCategories = selectedMapFilterCategories
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.selectedMapFilterCategories] = selectedMapFilterCategories
        }
    }

    suspend fun saveShowAllPlacesOnRouteMap(showAllPlacesOnRouteMap: Boolean) {
        this.showAllPlacesOnRouteMap = showAllPlacesOnRouteMap
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.showAllPlacesOnRouteMap] = showAllPlacesOnRouteMap
        }
    }

    suspend fun saveShowReverseOrderExplanationDialog(showReverseOrderExplanationDialog: Int) {
        this.showReverseOrderExplanationDialog = showReverseOrderExplanationDialog
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.showReverseOrderExplanationDialog] = showReverseOrderExplanationDialog
        }
    }

    suspend fun markRouteSynced() {
        isRouteSynced = true
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.stopShowingAudioSwitchConfirmation] = true
        }
    }

    /** The selected map-filter categories, emitted again after each change. */
    fun getSettings(): Flow<String> = selectedMapFilterCategoriesFlow

    @JvmName("selectedMapFilterCategoriesValue")
    fun getSelectedMapFilterCategories(): String = selectedMapFilterCategories

    @JvmName("downloadedGuidesValue")
    fun getDownloadedGuides(): String = downloadedGuides

    @JvmName("downloadedRoutesValue")
    fun getDownloadedRoutes(): String = downloadedRoutes

    @JvmName("currentLangValue")
    fun getCurrentLang(): String = currentLang

    @JvmName("currentVoiceIdValue")
    fun getCurrentVoiceId(): Int = currentVoiceId

    /**
     * The property isFirstRouteRun already compiles to a JVM method isFirstRouteRun(), so this
     * function is renamed to isFirstRouteRunValue for Java.
     */
    @JvmName("isFirstRouteRunValue")
    fun isFirstRouteRun(): Boolean = isFirstRouteRun

    /**
     * IS_FIRST_ROUTE_RUN is set once a guide's data is ready (GuideLoader.syncPreferences, the
     * migration); this emits the stored value again after each change.
     */
    fun getFirstRouteRunFlow(): Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.isFirstRouteRun] ?: false
    }

    suspend fun saveIsFirstRouteRun() = saveIsFirstRouteRun(true)

    @JvmName("isMapDownloadedValue")
    fun isMapDownloaded(): Boolean = isMapDownloaded

    @JvmName("isOfflineModeEnabledValue")
    fun isOfflineModeEnabled(): Boolean = isOfflineModeEnabled

    /** How many times the reverse-order explanation was shown. */
    val reverseOrderDialogCount: Int get() = showReverseOrderExplanationDialog

    /**
     * Returns the same value as reverseOrderDialogCount, whose getter already takes the JVM name
     * getReverseOrderDialogCount, hence the rename.
     */
    @JvmName("reverseOrderDialogCountValue")
    fun getReverseOrderDialogCount(): Int = showReverseOrderExplanationDialog

    /**
     * Forwards to saveGuideTotalLength, so the field and the stored key change the same way
     * through either name.
     */
    suspend fun setGuideTotalLength(guideTotalLength: Long) = saveGuideTotalLength(guideTotalLength)

    /** The user's personalised-ads consent, stored under PERSONAL_ADS_ALLOWED. */
    val isPersonalAdsAllowed: Boolean get() = isMapFilterApplied

    suspend fun markPersonalAdsAllowed() = markMapDownloaded()

    /**
     * Reads the in-memory copy only, so it returns false until the init load finishes or
     * saveMapFilterEnabled runs.
     */
    fun isMapFilterEnabled(): Boolean = mapFilterEnabled

    suspend fun saveMapFilterEnabled(mapFilterEnabled: Boolean) {
        this.mapFilterEnabled = mapFilterEnabled
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.mapFilterEnabled] = mapFilterEnabled
        }
    }

    /**
     * Like the other save methods, updates the field first and then writes under
     * notificationsFlag; nothing else in this class reads the flag back except the init load.
     */
    suspend fun saveNotificationsFlag(notificationsFlag: Boolean) {
        this.notificationsFlag = notificationsFlag
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.notificationsFlag] = notificationsFlag
        }
    }
}

/** A stored flag, false while its key is absent. */
fun Preferences.getBooleanValue(key: Preferences.Key<Boolean>): Boolean = this[key] ?: false
