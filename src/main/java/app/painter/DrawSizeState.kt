package app.painter

import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The size an image painter was last drawn at, written by its draw pass (coil's AsyncImagePainter
 * keeps the same flow privately); [SizeFlow] waits on it for a request size.
 */
class DrawSizeState {
    val drawSize = MutableStateFlow(Size.Zero)
}
