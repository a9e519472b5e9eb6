package n0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Compose's SemanticsPropertyReceiver (the receiver of a semantics block) under its R8 name. */
typealias z = SemanticsPropertyReceiver
