package app.service

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.archive.PreferenceRepository
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class SettingsViewModel2(val preferenceRepository: PreferenceRepository) {
    /**
     * The route screen flips it on its reorder button; route places are then listed in reverse.
     */
    val reverseRouteOrder = mutableStateOf(false)

    /** Whether the app is in the foreground; ApplicationStateViewModel writes it. */
    val foreground = mutableStateOf(false)

    fun getStoredLanguageTag() = preferenceRepository.getCurrentLang()

    fun setLanguageRussian() {
        runBlocking(EmptyCoroutineContext) {
            val tag = "ru"
            preferenceRepository.saveCurrentLang(tag)
        }
    }

    fun getSettings() = preferenceRepository.getSettings()

    /**
     * Splits on ", " to match the default separator of joinToString in saveIdList; non-numeric
     * pieces are dropped, so a blank value gives an empty list.
     */
    fun getIdList(): List<Int> = preferenceRepository.getSelectedMapFilterCategories().split(", ")
        .mapNotNull { it.toIntOrNull() }
        .toList()

    suspend fun saveIdList(ids: List<Int>) {
        preferenceRepository.saveSelectedMapFilterCategories(ids.joinToString())
    }

    fun isMapFilterEnabled() = preferenceRepository.isMapFilterEnabled()

    /**
     * Compares whole comma-separated entries as text, so id 1 does not match a stored "12".
     */
    private fun containsId(id: Int, idsJoinedToString: String) = idsJoinedToString.split(',').contains(id.toString())

    fun isGuideDownloaded(id: Int) = containsId(id, preferenceRepository.getDownloadedGuides())

    fun isRouteDownloaded(id: Int) = containsId(id, preferenceRepository.getDownloadedRoutes())

    /**
     * runBlocking holds the calling thread until the flag is written.
     */
    fun setNotificationsFlag() {
        runBlocking(EmptyCoroutineContext) {
            preferenceRepository.saveNotificationsFlag(true)
        }
    }

    /**
     * The application context, when the DI hands one over; the app version is read from it.
     */
    private var context: Context? = null

    constructor(preferenceRepository: PreferenceRepository, context: Context) : this(preferenceRepository) {
        this.context = context.applicationContext
    }

    /**
     * The current Activity. MainActivity sets it (`activityHolder().activity().value = this`);
     * services read it to show dialogs, ads and settings screens, and to build localized resources.
     */
    val activity: MutableState<Activity?> = mutableStateOf(null)

    fun activity(): MutableState<Activity?> = activity

    val currentActivity: MutableState<Activity?> get() = activity

    fun currentActivity(): MutableState<Activity?> = activity

    /** The Activity state read by StyleUtils.requireValue. */
    fun state(): MutableState<Activity?> = activity

    val langCtxFlow: MutableState<Activity?> get() = activity

    fun getContextState(): MutableState<Activity?> = activity

    /** The current Activity; throws when none is held. */
    fun requireValue(): Activity = activity.value!!

    val reverseOrderState: MutableState<Boolean> get() = reverseRouteOrder

    @get:JvmName("storedLanguageTagValue")
    val storedLanguageTag: String get() = getStoredLanguageTag()

    /** The stored language tag, e.g. "ru" or "en". */
    val language: String get() = getStoredLanguageTag()

    /** The selected map-filter category ids. */
    @get:JvmName("idListValue")
    val idList: List<Int> get() = getIdList()

    suspend fun setIdList(ids: List<Int>) = saveIdList(ids)

    suspend fun setCategoryIds(ids: List<Int>) = saveIdList(ids)

    suspend fun saveCategoryIds(ids: List<Int>) = saveIdList(ids)

    /** Emits the stored map-filter selection again on every change. */
    @get:JvmName("settingsFlow")
    val settings get() = getSettings()

    /**
     * "versionName.versionCode", e.g. "2.1.45", read from the application context or, when the
     * DI gave none, from the current Activity.
     */
    fun getAppVersion(): String {
        val context: Context = context ?: requireValue()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        return "${packageInfo.versionName}.${packageInfo.versionCode}"
    }

    /**
     * The suffix of the content folder "4020.<suffix>" an archive is extracted to. It is the app
     * version, the same one FileStorageManager reads the files from.
     */
    fun directorySuffix(): String = getAppVersion()
}
