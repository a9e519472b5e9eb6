package loading

// Objects of the app.component graph. Each one holds what its factory was given: the input
// values, or the provider of a late-bound input.

class ProgressLoader(vararg val parts: Any?)

/**
 * Watches a child graph's loading; its module supplies it.
 */
open class LoadingMonitor
