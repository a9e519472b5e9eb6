/*
 * Loads the downloaded guide from local storage and keeps it in memory once it has been read.
 * getGuide, getGuideOrNull and requireGuide share cachedGuide. loadGuide prefers the encrypted
 * file and falls back to plain JSON.
 */
package app.archive

import app.service.FileStorageManager
import app.service.StorageService
import com.quavimex.common.entity.Guide
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.File

class GuideLoader(
    private val preferences: FileStorageManager,
    private val preferenceRepository: PreferenceRepository,
) {
    /**
     * This stays null while the file is missing or empty, so every accessor calls loadGuide again
     * until a guide is found.
     */
    private var cachedGuide: Guide? = null

    suspend fun syncPreferences() {
        preferenceRepository.saveIsFirstRouteRun()
    }

    fun getGuide(): Guide? {
        if (cachedGuide == null) {
            cachedGuide = loadGuide()
        }
        return cachedGuide
    }

    /** The guide, or null while none is downloaded. */
    fun getGuideOrNull(): Guide? = getGuide()

    /**
     * Throws NullPointerException when no guide can be loaded.
     */
    fun requireGuide(): Guide {
        if (cachedGuide == null) {
            cachedGuide = loadGuide()
        }
        return cachedGuide!!
    }

    /**
     * Reads GUIDE_ARCHIVE_FILE_NAME when it exists and decrypts its text before parsing; otherwise
     * it reads model.json as plain JSON. Unknown keys are ignored in both cases.
     */
    private fun loadGuide(): Guide? {
        val path = preferences.resolvePath(
            if (File(preferences.resolvePath(GUIDE_ARCHIVE_FILE_NAME)).exists()) GUIDE_ARCHIVE_FILE_NAME
            else GUIDE_JSON_FILE_NAME
        )
        val modelFile = File(path)
        if (!modelFile.exists()) return null
        val content = modelFile.readText()
        if (content.isEmpty()) return null
        val storageService = StorageService()
        val raw = if (path.endsWith(GUIDE_ARCHIVE_FILE_NAME)) storageService.decrypt(content) else content
        return Json { ignoreUnknownKeys = true }.decodeFromString<Guide>(raw)
    }

    companion object {
        private const val GUIDE_ARCHIVE_FILE_NAME = "m"
        private const val GUIDE_JSON_FILE_NAME = "model.json"
    }
}
