/*
 * Supplies Material's filled place icon through a static method Java can call.
 */
package app.animation2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.ui.graphics.vector.ImageVector

/** The Places tab's icon (TopLevelDestination.PLACES). */
object MapIcons {
    @JvmStatic
    fun createIcon(): ImageVector = Icons.Filled.Place
}
