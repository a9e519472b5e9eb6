package U1

/** coil's Size. */
typealias e_2 = coil.size.Size
