package q

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

/** Compose foundation's size modifiers (SizeKt) under their R8 names. */
object o0_2 {
    /** fillMaxWidth */
    fun g(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** fillMaxSize */
    fun f(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** height([height] dp) */
    fun h(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** width([width] dp) */
    fun p(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
