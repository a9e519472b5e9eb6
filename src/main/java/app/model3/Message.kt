package app.model3

/**
 * Represents a message
 *
 * @property message text data
 */
data class Message(val message: String)
