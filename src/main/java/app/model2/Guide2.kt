package app.model2

import androidx.compose.runtime.mutableStateOf

class Guide2(val index: Int, val guideName: String, label: String?,
             visible: Boolean)
{
    /**
     * Compose state, so changing label or visible recomposes readers; index and guideName stay
     * fixed.
     */
    val labelState = mutableStateOf(label.orEmpty())
    val visible = mutableStateOf(visible)

    // The names the routes screen and its view model use: the guide's id, its state flags, and
    // its label's current text.

    val id: Int get() = index

    val visibleState get() = visible

    val label: String get() = labelState.value
}
