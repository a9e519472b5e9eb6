package K

/** Compose's ComposableLambda (a composable lambda as the compiler stores it). */
typealias a_2 = androidx.compose.runtime.internal.ComposableLambda
