package vector

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import graphics.SettingsService

/** Builds a Material icon (24 dp on a 24 x 24 viewport), for Java callers. */
class IconBuilder(name: String) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

    fun build(): ImageVector = builder.build()

    companion object {
        /** Adds a path filled with [paint]. */
        @JvmStatic
        fun addPath(builder: IconBuilder, nodes: List<PathNode>, paint: SettingsService) {
            builder.builder.addPath(nodes, fill = paint.brush)
        }
    }
}
