package O

import androidx.compose.ui.Modifier

/** Compose UI's Modifier; v1 is the empty Modifier (its companion). */
object h_2 {
    @JvmField
    val v1: Modifier = Modifier
}
