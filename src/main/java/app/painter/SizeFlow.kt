/*
 * Resolves the size for a Coil image request from the drawn size of a Compose painter. It suspends
 * until the shared size flow in DrawSizeState emits a usable value, then converts that value to
 * Coil pixel dimensions.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import coil.compose.AsyncImagePainter
import coil.size.Dimension
import coil.size.SizeResolver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlin.math.roundToInt
import coil.size.Size as CoilSize

internal class SizeFlow(private val state: DrawSizeState) : SizeResolver {

    // Waits for the first drawn size that can be turned into a request size.
    override suspend fun size(): CoilSize = state.drawSize
        .mapNotNull {
            when {
                // An unspecified draw size asks Coil for the image at its original size.
                it == Size.Unspecified -> CoilSize.ORIGINAL
                // A side under half a pixel would round to zero, so that emission is skipped and
                // the flow waits for the next one. An infinite side becomes Undefined: 120.4 x
                // Infinity gives Pixels(120) by Undefined.
                it.width >= 0.5f && it.height >= 0.5f -> {
                    CoilSize(
                        if (it.width.isFinite()) Dimension.Pixels(it.width.roundToInt()) else Dimension.Undefined,
                        if (it.height.isFinite()) Dimension.Pixels(it.height.roundToInt()) else Dimension.Undefined
                    )
                }
                else -> null
            }
        }
        .first()
}
