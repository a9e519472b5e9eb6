package core

// Values a user of the app.component graph hands in through its modules.

open class AppConfig

open class Session

open class SessionState

// Objects of the graph, held as the graph's entry points name them.

class ClusterKeys(vararg val parts: Any?)

class Configuration(vararg val parts: Any?)

interface AppSettings

interface AppState

interface NavigationGraph
