package s

/** Compose foundation's LazyGridState (a grid's scroll position), as R8 named it. */
typealias P_2 = androidx.compose.foundation.lazy.grid.LazyGridState
