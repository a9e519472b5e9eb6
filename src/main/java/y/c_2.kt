package y

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import D.compose

/** Material's AppBarKt: b() is TopAppBar with a row content, called from Composer-level code. */
object c_2 {
    /**
     * The arguments whose bit is set in [defaults] (1 modifier, 2 background, 4 content colour,
     * 8 elevation, 16 content padding) take TopAppBar's defaults.
     */
    @JvmStatic
    fun b(
        modifier: Modifier,
        backgroundColor: Long,
        contentColor: Long,
        elevation: Int,
        contentPadding: PaddingValues?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.compose {
        val background = if (defaults and 2 != 0) MaterialTheme.colors.primarySurface else Color(backgroundColor.toULong())
        TopAppBar(
            modifier = if (defaults and 1 != 0) Modifier else modifier,
            backgroundColor = background,
            contentColor = if (defaults and 4 != 0) contentColorFor(background) else Color(contentColor.toULong()),
            elevation = if (defaults and 8 != 0) AppBarDefaults.TopAppBarElevation else elevation.dp,
            contentPadding = if (defaults and 16 != 0 || contentPadding == null) AppBarDefaults.ContentPadding else contentPadding,
        ) {
            content.invoke(this as RowScope, currentComposer, 0)
        }
    }
}
