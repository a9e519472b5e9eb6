package app.network

/**
 * Where the guide server and the service API are. Their real hosts are the defaults; the system
 * property "cleverguide.server" (e.g. "http://127.0.0.1:8080", the stubs/server stand-in) points both
 * at another host, for tests and local runs. Read on each use.
 */
object ServerSettings {
    const val PROPERTY = "cleverguide.server"

    /** The guide archives' folder, ending in "/": `<guidesUrl><id>.<lang>[.<voice>][.r].v2.zip`. */
    val guidesUrl: String get() = (System.getProperty(PROPERTY) ?: "https://guides.example") + "/guides/"

    /** The service API's base, ending in "/". */
    val apiUrl: String get() = (System.getProperty(PROPERTY) ?: "https://service.example") + "/api/"
}
