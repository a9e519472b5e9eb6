package s

import androidx.compose.foundation.lazy.grid.LazyGridState

/** Compose foundation's LazyGridState under its R8 name: P_2(firstVisibleItemIndex, firstVisibleItemScrollOffset). */
typealias P_2 = LazyGridState
