package y

/** Material's Colors under its R8 name. */
typealias r_2 = androidx.compose.material.Colors
