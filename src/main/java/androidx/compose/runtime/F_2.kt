package androidx.compose.runtime

/** The R8 name of Compose's ScopeUpdateScope (what endRestartGroup returns). */
typealias F_2 = ScopeUpdateScope
