package download

// Objects of the app.component graph. Each one holds what its factory was given: the input
// values, or the provider of a late-bound input.

class DownloadRepository(vararg val parts: Any?) : data.DownloadRepository

class Exporter(vararg val parts: Any?) : data.ScreenProvider
