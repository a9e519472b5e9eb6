package screen

// Objects of the app.component graph. Each one holds what its factory was given: the input
// values, or the provider of a late-bound input.

class ClusterSourceFactory(vararg val parts: Any?)

class FontSource(vararg val parts: Any?)

class NetworkClient(vararg val parts: Any?) : core.AppState

class ScreenAnalytics(vararg val parts: Any?) : core.NavigationGraph

class ScreenFlags(vararg val parts: Any?)

class ScreenLoader(vararg val parts: Any?)

class ScreenLogger(vararg val parts: Any?)

class ScreenPolicy(vararg val parts: Any?)

class ScreenRemote(vararg val parts: Any?)

class ScreenRenderer(vararg val parts: Any?)

class ScreenStats(vararg val parts: Any?)

class ScreenStorage(vararg val parts: Any?)

class ScreenStore(vararg val parts: Any?)

class SettingsService(vararg val parts: Any?) : core.AppSettings

class StoreOptions(vararg val parts: Any?)

/**
 * Configuration of one subcomponent (AppSubcomponent).
 */
open class ScreenModule
