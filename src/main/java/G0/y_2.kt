package G0

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** Compose's semantics property setters (SemanticsPropertiesKt) under their R8 names. */
object y_2 {
    /** role = value */
    fun a(receiver: SemanticsPropertyReceiver, value: Role) {
        receiver.role = value
    }
}
