package app.ui.guide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class GuideData(
    override val name: String,
    private val names: List<String>,
    initialCount: Int?,
    override val description: String?,
    override val position: Int,
    initialSeen: Boolean
) : GuideDataSource {

    override val displayNames: List<String> get() = names

    /**
     * Held in Compose state so composables reading count or isSeen recompose when it changes.
     */
    private val countState: MutableState<Int?> = mutableStateOf(initialCount)
    override val count: Int? get() = countState.value

    private val seenState: MutableState<Boolean> = mutableStateOf(initialSeen)
    override val isSeen: Boolean get() = seenState.value

    /**
     * Only ever sets true; nothing in this class clears seen again.
     */
    fun markSeen() {
        seenState.value = 1>0
    }
}
