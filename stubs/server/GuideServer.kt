// Stand-in for the guide server (https://guides.example/guides/...) and the service API
// (https://service.example/api/...): a small HTTP server on 127.0.0.1 that serves the sample guide's
// archives (SampleGuide) and records what is sent to the API. The app reaches it through the setting
// app.network.ServerSettings.PROPERTY ("cleverguide.server") set to its url.
package stubs.server

import app.network.ServerSettings
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * `GET`/`HEAD /guides/<id>.<lang>[.<voice>][.r].v2.zip` answers the archive with its Content-Length, or
 * from a `Range: bytes=<from>-[<to>]` on with 206 and `Content-Range: bytes <from>-<to>/<length>`
 * (416 past the end); an unknown name is 404. Any request under `/api/` is recorded and answered 200.
 * In-process: `GuideServer().start()` (a free port, or `GuideServer(port)`), then `close()`.
 */
class GuideServer(port: Int = 0) : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)

    /** The port it listens on. */
    val port: Int get() = server.address.port

    /** `http://127.0.0.1:<port>`, the value of the app's setting. */
    val url: String get() = "http://127.0.0.1:$port"

    /** The requests made under /api/, in order. */
    val apiRequests: MutableList<ApiRequest> = CopyOnWriteArrayList()

    /** The texts sent as feedback (`/api/data/feedback/<guideId>/<deviceId>/<text>`), decoded. */
    val feedback: List<String>
        get() = apiRequests.map { it.path }.filter { it.startsWith("/api/data/feedback/") }
            .map { URLDecoder.decode(it.substringAfterLast('/'), Charsets.UTF_8) }

    class ApiRequest(val method: String, val path: String, val body: String)

    init {
        server.createContext("/guides/") { exchange -> exchange.use(::serveArchive) }
        server.createContext("/api/") { exchange ->
            exchange.use {
                apiRequests += ApiRequest(it.requestMethod, it.requestURI.rawPath, it.requestBody.readBytes().decodeToString())
                it.sendResponseHeaders(200, -1)
            }
        }
        server.executor = Executors.newCachedThreadPool { task -> Thread(task, "guide-server").apply { isDaemon = true } }
    }

    fun start(): GuideServer = apply { server.start() }

    override fun close() = server.stop(0)

    private fun serveArchive(exchange: HttpExchange) {
        val archive = SampleGuide.archive(exchange.requestURI.path.substringAfterLast('/'))
            ?: return exchange.sendResponseHeaders(404, -1)
        val headers = exchange.responseHeaders
        headers.set("Content-Type", "application/zip")
        headers.set("Accept-Ranges", "bytes")
        val range = RANGE.matchEntire(exchange.requestHeaders.getFirst("Range") ?: "")
        val from = range?.groupValues?.get(1)?.toInt() ?: 0
        val to = minOf(range?.groupValues?.get(2)?.toIntOrNull() ?: archive.size, archive.size - 1)
        if (from > to) {
            headers.set("Content-Range", "bytes */${archive.size}")
            return exchange.sendResponseHeaders(416, -1)
        }
        if (range != null) headers.set("Content-Range", "bytes $from-$to/${archive.size}")
        val status = if (range != null) 206 else 200
        if (exchange.requestMethod == "HEAD") {
            headers.set("Content-Length", (to + 1 - from).toString())
            exchange.sendResponseHeaders(status, -1)
        } else {
            exchange.sendResponseHeaders(status, (to + 1 - from).toLong())
            exchange.responseBody.write(archive, from, to + 1 - from)
        }
    }

    companion object {
        private val RANGE = Regex("""bytes=(\d+)-(\d*)""")

        /** Standalone: the port is the first argument (8080 when none is given); runs until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = GuideServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Guide server stand-in on ${server.url}: point the app at it with -D${ServerSettings.PROPERTY}=${server.url}")
            Thread.currentThread().join()
        }
    }
}
