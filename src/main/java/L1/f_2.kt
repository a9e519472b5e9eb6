package L1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icons' ArrowBack (Icons.Filled.ArrowBack), as R8 named its holder. */
object f_2 {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun b(): ImageVector = Icons.Filled.ArrowBack
}
