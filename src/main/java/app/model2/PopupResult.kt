package app.model2

/**
 * The user's answer to a popup: whether it was confirmed, and the chosen item of a list popup
 * (-1 when none was chosen).
 */
data class PopupResult(val isConfirmed: Boolean, val selectedIndex: Int)
