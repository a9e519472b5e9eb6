package androidx.compose.runtime

/**
 * An R8-named Compose runtime class whose int `l` the decompiled Composer-level code reads and never
 * uses; it holds no value of its own.
 */
object v_2 {
    @JvmField
    val l: Int = 0
}
