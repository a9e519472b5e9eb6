/*
 * Extracts a password-protected zip archive into a folder and reports progress to a callback on
 * the main dispatcher. extractArchive chooses the password from the file name. processZipFile
 * streams every entry through one shared buffer and reopens the file when no entry can be read.
 * resolveEntryFile checks each output path before it is written.
 */
package app.archive

import app.service.StorageService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.lingala.zip4j.io.inputstream.ZipInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.roundToInt

class ArchiveService(
    private val storageService: StorageService,
) {

    suspend fun extractArchive(
        archiveFile: File?,
        password: String?,
        dstFolderPath: String,
        withoutModel: Boolean,
        callback: (Float) -> Unit,
    ) {
        val buffer = ByteArray(4096)
        val fis = withContext(Dispatchers.IO) { FileInputStream(archiveFile) }
        // A file name containing VERSION_TAG means the supplied password, or the default, is
        // passed through storageService.decrypt; any other name uses DEFAULT_PASSWORD unchanged.
        val isV2 = archiveFile!!.name.contains(VERSION_TAG)
        val decodedPassword = if (isV2) {
            storageService.decrypt(password ?: DEFAULT_PASSWORD)
        } else {
            DEFAULT_PASSWORD
        }
        processZipFile(fis, decodedPassword, withoutModel, dstFolderPath, buffer, archiveFile, callback, 0)
    }

    private suspend fun processZipFile(
        fis: InputStream,
        decodedPassword: String,
        withoutModel: Boolean,
        dstFolderPath: String,
        buffer: ByteArray,
        archiveFile: File,
        callback: (Float) -> Unit,
        iteration: Int,
    ) {
        ZipInputStream(fis, decodedPassword.toCharArray()).use { zipInputStream ->
            var zipEntry = zipInputStream.nextEntry
            if (zipEntry == null) {
                zipInputStream.close()
                // No entry could be read: try again, at most MAX_ITERATIONS times.
                if (iteration < MAX_ITERATIONS) {
                    // Each retry opens a new stream on the same file. Iterations 0 to 2 recurse,
                    // so the file is opened at most four times before returning without error.
                    processZipFile(FileInputStream(archiveFile), decodedPassword, withoutModel, dstFolderPath, buffer, archiveFile, callback, iteration + 1)
                }
                return
            }
            // This counts decompressed bytes and compares them with the archive's size on disk.
            var totalBytesRead = 0f
            var oldProgress = 0
            while (zipEntry != null) {
                // With withoutModel set, the MODEL_ENTRY_NAME entry is not written, and nextEntry
                // moves past its data.
                if (!(withoutModel && zipEntry.fileName == MODEL_ENTRY_NAME)) {
                    // An entry that resolves outside the destination throws IOException here and
                    // stops the extraction.
                    FileOutputStream(resolveEntryFile(dstFolderPath, zipEntry.fileName)).use { fos ->
                        var bytesRead: Int
                        while (zipInputStream.read(buffer).also { bytesRead = it } != -1) {
                            fos.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead
                            // Progress is a whole percentage. With a 1,000,000-byte archive, 4,096
                            // bytes gives 0.41, which rounds to 0; 8,192 bytes gives 0.82, which
                            // rounds to 1, so only the second read reports.
                            val progress = (PERCENT_SCALE * totalBytesRead / archiveFile.length()).roundToInt()
                            if (oldProgress != progress) {
                                oldProgress = progress
                                // Only a changed percentage reaches the callback, which gets the
                                // unrounded fraction (0.008192 in that example) and then a 10 ms
                                // pause.
                                withContext(Dispatchers.Main) {
                                    callback(totalBytesRead / archiveFile.length())
                                    delay(PROGRESS_DELAY_MS)
                                }
                            }
                        }
                    }
                }
                zipEntry = zipInputStream.nextEntry
            }
        }
    }

    /**
     * Compares canonical paths so that an entry using ".." to leave the folder is rejected. The
     * separator suffix keeps a sibling folder such as out2 from matching the prefix out.
     */
    private fun resolveEntryFile(dstFolderPath: String, entryName: String): File {
        val basePath = File("$dstFolderPath/").canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        val target = File("$dstFolderPath/$entryName")
        if (!target.canonicalPath.startsWith(prefix)) {
            throw IOException("Entry is outside of the target folder: $entryName")
        }
        return target
    }

    companion object {
        private const val VERSION_TAG = "v2"
        private const val DEFAULT_PASSWORD = "<archive-password>"
        private const val PERCENT_SCALE = 100
        private const val PROGRESS_DELAY_MS = 10L
        private const val MODEL_ENTRY_NAME = "m"
        private const val MAX_ITERATIONS = 3
    }
}
