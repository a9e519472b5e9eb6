package D0

/** Compose's Density. */
typealias b_2 = androidx.compose.ui.unit.Density
