/*
 * Downloads an archive by appending to a local file with up to 41 retries, extracts it into a
 * directory under filesDir, then calls guideRepository.requireGuide. Progress reaches the caller
 * as a single 0..1 value: the download phase is scaled by loadWeight and extraction is mapped into
 * the range after it. The total length saved in preferences is checked against the provider's size
 * to skip a finished download, and against the server's total length to decide whether the local
 * file must be reset before appending.
 */
package app.service

import android.content.Context
import app.archive.ArchiveService
import app.archive.GuideLoader
import app.archive.PreferenceRepository
import app.download.model.LoadEvent
import app.network.DownloadService
import com.yandex.metrica.YandexMetrica
import io.ktor.http.contentLength
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.isEmpty
import io.ktor.utils.io.core.readBytes
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RemoteDataManager(
    private val guideApiService: DownloadService,
    private val guideRepository: GuideLoader,
    val preferenceRepository: PreferenceRepository,
    private val archiveService: ArchiveService,
    val fileSizeProvider: FileSizeProvider,
    private val context: Context,
    private val appContext: AppContext,
    private val analyticsService: AnalyticsService,
) {
    /**
     * Share of overall progress given to the download phase. With force, FORCE_WEIGHT lowers it
     * from 0.7 to 0.3.
     */
    private val progressWeight: Float = 0.7F
    private val storedFileSize: Long
        get() = preferenceRepository.guideTotalLength

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun downloadWithRetry(
        fileName: String,
        url: String,
        retryCount: Int,
        onProgress: (Float) -> Unit
    ) {
        try {
            // The size lookup is keyed by the last URL segment. If it is positive and equals the
            // stored total length, the download is skipped.
            val fileSize = fileSizeProvider.getFileSize(url.split('/').last())
            if (fileSize > 0 && storedFileSize == fileSize) {
                return
            }

            guideApiService.download(url, fileSize) { response ->
                    val contentRangeHeader = response.headers["content-range"]
                    // Takes the part after the slash in Content-Range, for example "bytes
                    // 400-999/1000" gives 1000. Without that header it uses Content-Length.
                    val totalLength = contentRangeHeader?.split('/')?.last()?.toLong()
                        ?: response.contentLength()!!
                    // Read the response body as a ByteReadChannel
                    val call = response.call
                    val kType = typeOf<ByteReadChannel>()
                    val channel = call.body(TypeInfo(ByteReadChannel::class, kType.javaType, kType)) as ByteReadChannel

                    // A different total length from the stored one means a different file, so the
                    // local copy is reset before bytes are appended.
                    val newFile = totalLength != storedFileSize
                    if (newFile) {
                        fileSizeProvider.resetFile(fileName)
                    }

                    // Saves the new total length in a separate coroutine that this method does not
                    // wait for.
                    GlobalScope.launch {
                        preferenceRepository.setGuideTotalLength(totalLength)
                    }

                    // Append to the part already on disk
                    context.openFileOutput(fileName, Context.MODE_APPEND).use { outputStream ->
                        var readBytes = 0
                        while (!channel.isClosedForRead) {
                            val packet = channel.readRemaining(8192L)
                            while (!packet.isEmpty) {
                                val bytes = packet.readBytes()
                                outputStream.write(bytes, 0, bytes.size)
                                outputStream.flush()
                                readBytes += bytes.size
                                // Adds fileSize to the bytes read in this call. For example,
                                // fileSize 400, 100 bytes read and total 1000 give 0.5.
                                val progress =
                                    ((fileSize.toFloat() + readBytes) / totalLength).toFloat()
                                onProgress(progress)
                            }
                        }
                    }
                }

        } catch (e: Exception) {
            // Retries after one second with retryCount + 1. Attempts with counts 0 through 41 are
            // made, so the 42nd failure rethrows its exception.
            when (retryCount > 40) {
                true -> throw e
                false -> {
                    delay(1000L)
                    downloadWithRetry(fileName, url, retryCount + 1, onProgress)
                }
            }
        }
    }


    suspend fun downloadFile(
        url: String,
        onProgress: (Float, LoadEvent) -> Unit,
        scope: CoroutineScope,
        deleteOnSuccess: Boolean,
        force: Boolean,
        password: String?,
        newTempDirectory: Boolean,
    ) {
        val loadWeight = progressWeight - if (force) FORCE_WEIGHT else 0.0f
        "BackgroundDownloadService downloading".apply(YandexMetrica::reportEvent)
        // Same name downloadWithRetry derives, for example ".../guide.zip" gives "guide.zip".
        val fileName = url.split("/").last()
        downloadWithRetry(fileName, url, 0) { progress ->
            onProgress(loadWeight * progress, LoadEvent.Data)
        }

        "BackgroundDownloadService downloaded".apply(YandexMetrica::reportEvent)
        // The mkdir result is ignored, so an existing directory is reused as is.
        val directory =
            "${context.filesDir}/4020.${appContext.directorySuffix()}".also { File(it).mkdir() }
        // openFileOutput writes into filesDir, so this points at the downloaded file.
        val file = File("${context.filesDir}/${fileName}")

        "BackgroundDownloadService extracting".apply(YandexMetrica::reportEvent)
        // Without force this is 1 - 0.7 - 0.01 = 0.29, so extraction reports 0.7 to 0.99. With
        // force it reports 0.3 to 0.59.
        val extractWeight = 1 - progressWeight - CONTENT_WRITE_WEIGHT
        archiveService.extractArchive(
            file, password, directory,
            newTempDirectory
        ) { internalProgressWeight ->
            onProgress(
                loadWeight + internalProgressWeight * extractWeight.toFloat(),
                LoadEvent.Install
            )
        }

        "BackgroundDownloadService extracted".apply(YandexMetrica::reportEvent)

        // The phase weights never add up to 1, so completion is reported explicitly before the
        // guide is loaded.
        onProgress(1.0f, LoadEvent.Install)

        guideRepository.requireGuide()

        "BackgroundDownloadService download completed".apply(YandexMetrica::reportEvent)
    }

    companion object {
        private const val FORCE_WEIGHT = 0.4f
        /**
         * Because this is a Double, extractWeight is a Double and is converted with toFloat where
         * it is used.
         */
        private const val CONTENT_WRITE_WEIGHT = 0.01
    }
}
