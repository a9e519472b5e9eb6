package androidx.compose.ui.platform

/** The R8 name of Compose UI's ViewConfiguration. */
typealias Q0_2 = ViewConfiguration
