package n

import androidx.compose.foundation.ScrollState

/** Compose foundation's ScrollState under its R8 name: P0(initial). */
typealias P0 = ScrollState
