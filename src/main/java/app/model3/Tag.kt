package app.model3

/**
 * Represents a tag
 *
 * @property tag text data
 */
data class Tag(val tag: String)
