package deps

// Objects of the app.component graph. Each one holds what its factory was given: the input
// values, or the provider of a late-bound input.

class DependencyMapper(vararg val parts: Any?)

class DependencyState(vararg val parts: Any?)

/**
 * Outside objects a user of the graph hands to a child graph.
 */
open class Dependencies
