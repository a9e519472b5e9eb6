package G0

import androidx.compose.ui.semantics.Role

/** Compose's semantics Role under its R8 name. */
typealias w_2 = Role
