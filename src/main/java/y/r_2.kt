package y

/** Material's Colors. */
typealias r_2 = androidx.compose.material.Colors
