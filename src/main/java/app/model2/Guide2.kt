package app.model2

import androidx.compose.runtime.mutableStateOf

class Guide2(val index: Int, val guideName: String, label: String?,
             visible: Boolean)
{
    /**
     * Compose state, so changing label or visible recomposes readers; index and guideName stay
     * fixed.
     */
    val label = mutableStateOf(label)
    val visible = mutableStateOf(visible)
}
