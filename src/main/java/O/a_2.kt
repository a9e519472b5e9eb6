package O

import androidx.compose.ui.Alignment

/** Compose UI's Alignment; a_3 its companion's alignments. */
object a_2 {
    object a_3 {
        @JvmStatic
        fun i(): Alignment.Vertical = Alignment.CenterVertically

        @JvmStatic
        fun k(): Alignment.Horizontal = Alignment.Start

        @JvmStatic
        fun l(): Alignment.Vertical = Alignment.CenterVertically
    }
}
