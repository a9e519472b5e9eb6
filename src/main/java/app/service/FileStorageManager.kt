/*
 * Maps cache ids to files under a folder in filesDir named after the app version, and reads them
 * back through storageService.decode. deleteFile and getFileLength work directly in filesDir, not
 * in that versioned folder.
 */
package app.service

import android.content.Context
import java.io.File

class FileStorageManager(
    private val context: Context,
    private val storageService: StorageService,
    private val appContext: AppContext
) {

    init {
        getFolderName()
    }

    private fun getFolderName(): String {
        // E.g. app version "2.3.41" gives the folder "4020.2.3.41".
        return "4020." + appContext.getAppVersion()
    }

    private fun readCachedFile(id: Int, extension: String): String? {
        // Id 12 with extension "p" resolves to filesDir/<folder>/12.p; a missing file yields null.
        val path = resolvePath("$id.$extension")
        val file = File(path)
        if (!file.exists()) return null
        val encoded = file.readText()
        return storageService.decode(encoded)
    }

    fun getImagePath(imageId: Int): String {
        // E.g. imageId 5 becomes filesDir/<folder>/5.jpg.
        return getPagePath(imageId) + ".jpg"
    }

    fun deleteFile(fileName: String) {
        File(context.filesDir, fileName).delete()
    }

    fun resolvePath(filePath: String): String {
        return "${context.filesDir}/${getFolderName()}/$filePath"
    }

    fun getPagePath(pageIndex: Int): String {
        return "${context.filesDir}/${getFolderName()}/$pageIndex"
    }

    fun getFileLength(fileName: String): Long {
        return try {
            val file = File(context.filesDir, fileName)
            if (file.exists()) file.length() else 0L
        } catch (e: Exception) {
            0L
        }
    }

    fun readPageFile(id: Int): String? = readCachedFile(id, "p")

    fun readRouteFile(id: Int): String? = readCachedFile(id, "r")

    /** The length of a file in filesDir, 0 when absent (getFileLength). */
    fun getFileSize(fileName: String): Long = getFileLength(fileName)

    /** Deletes a file in filesDir (deleteFile), so a download starts it anew. */
    fun resetFile(fileName: String) = deleteFile(fileName)
}
