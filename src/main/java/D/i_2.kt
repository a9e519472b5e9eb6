package D

/** Compose's Composer. */
typealias i_2 = androidx.compose.runtime.Composer
