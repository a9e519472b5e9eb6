package w

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icons' ArrowBack (Icons.Default.ArrowBack), as R8 named its holder. */
object c0_2 {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun l(): ImageVector = Icons.Default.ArrowBack
}
