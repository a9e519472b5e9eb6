package androidx.compose.runtime

/** The R8-named holder of Compose's invalidApplier: a layout node was emitted under a foreign applier. */
object O_2 {
    @JvmStatic
    fun e(): Nothing = error("Invalid applier")
}
