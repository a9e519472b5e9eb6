package d7

/** Kotlin's collection functions (CollectionsKt) under their R8 names. */
object r_2 {
    /** first */
    fun <T> w(list: List<T>): T = list.first()
}
