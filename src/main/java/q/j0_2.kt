package q

/** Compose foundation's RowScope. */
typealias j0_2 = androidx.compose.foundation.layout.RowScope
