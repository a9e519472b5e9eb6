package files

// Objects of the app.component graph. Each one holds what its factory was given: the input
// values, or the provider of a late-bound input.

class Clock(vararg val parts: Any?)

class FileSettings(vararg val parts: Any?)

class FileSizeProvider(vararg val parts: Any?)

class NetworkAccess(vararg val parts: Any?)

class SyncManager(vararg val parts: Any?)
