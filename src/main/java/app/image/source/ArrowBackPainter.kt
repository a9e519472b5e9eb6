package app.image.source

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** The back arrow of PainterHelper.getArrowBackIcon as a painter, for Icon(painter = ...). */
@Composable
fun getArrowBackIcon(): Painter = rememberVectorPainter(PainterHelper.getArrowBackIcon())
