package app.service

import androidx.compose.runtime.mutableStateOf
import app.archive.PreferenceRepository
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class SettingsViewModel2(val preferenceRepository: PreferenceRepository) {
    val autoPlayEnabled = mutableStateOf(false)
    val notificationsEnabled = mutableStateOf(false)
    val pendingLanguage = mutableStateOf<String?>(null)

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

    fun isSoundEnabled() = preferenceRepository.isMapFilterEnabled()

    /**
     * Compares whole comma-separated entries as text, so id 1 does not match a stored "12".
     */
    private fun containsId(id: Int, idsJoinedToString: String) = idsJoinedToString.split(',').contains(id.toString())

    fun isIdInFirstList(id: Int) = containsId(id, preferenceRepository.getDownloadedGuides())

    fun isIdInSecondList(id: Int) = containsId(id, preferenceRepository.getDownloadedRoutes())

    /**
     * runBlocking holds the calling thread until the flag is written.
     */
    fun setNotificationsFlag() {
        runBlocking(EmptyCoroutineContext) {
            preferenceRepository.saveNotificationsFlag(true)
        }
    }
}
