package analytics

// Objects of the app.component graph. Each one holds what its factory was given: the input
// values, or the provider of a late-bound input.

class Highlighter(vararg val parts: Any?)

class Analytics(vararg val parts: Any?)
