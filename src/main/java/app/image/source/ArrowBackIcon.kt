package app.image.source

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** The back arrow (PainterHelper.getArrowBackIcon) as a painter, for Icon(painter = ...). */
@Composable
fun getArrowBackIcon(): Painter = rememberVectorPainter(PainterHelper.getArrowBackIcon())
