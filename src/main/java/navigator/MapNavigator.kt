/*
 * Each call returns Material's Icons.Filled.LocationOn vector, and @JvmStatic lets Java call it
 * without the object instance.
 */
package navigator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.ui.graphics.vector.ImageVector

/** The Map tab's icon (TopLevelDestination.MAP). */
object MapNavigator {
    @JvmStatic
    fun createIcon(): ImageVector = Icons.Filled.LocationOn
}
