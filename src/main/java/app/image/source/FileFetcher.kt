package app.image.source

import android.webkit.MimeTypeMap
import coil.request.Options
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import request.Request
import java.io.File

/** Fetches a local file as a [FileSourceBody], with its MIME type from the file's extension. */
class FileFetcher(private val file: File) : Fetcher {
    override suspend fun fetch(): FetchResult {
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        return FetchResult(FileSourceBody(file.toOkioPath(), FileSystem.SYSTEM, null, null), mimeType)
    }

    /** Makes a [FileFetcher] for requests whose data is a [File]; null for any other data. */
    class Factory : Fetcher.Factory {
        override fun create(data: Request, options: Options): Fetcher? = (data.data as? File)?.let(::FileFetcher)
    }
}
