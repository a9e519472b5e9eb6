package D

/** Compose's Applier (the decompiled screens check the composer's applier against it). */
typealias d<N> = androidx.compose.runtime.Applier<N>
