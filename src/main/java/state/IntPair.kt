package state

import androidx.compose.foundation.lazy.grid.LazyGridState

/** A grid's scroll position held by a view model: IntPair(firstVisibleItemIndex, firstVisibleItemScrollOffset). */
typealias IntPair = LazyGridState
