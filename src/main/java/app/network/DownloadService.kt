/*
 * Streams a URL to a handler supplied by the caller, resuming from a byte offset when one is
 * given.
 */
package app.network

import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders

class DownloadService {

    private val client = HttpClient { expectSuccess = true }

    suspend fun download(
        url: String, size: Long, predicate: suspend (HttpResponse) -> Unit,
    ) {
        val call = client.prepareGet(url) {
            headers {
                // A size of 0 or less fetches the whole body, while 500 sends bytes=500- to ask
                // for the rest.
                if (size > 0)
                    append(HttpHeaders.Range, "bytes=${size}-")
            }
        }
        call.execute(predicate)
    }
}
