package c7

/** kotlin's Pair. */
typealias k_2<A, B> = Pair<A, B>
