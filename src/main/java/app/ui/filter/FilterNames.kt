package app.ui.filter

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/** The filter list fills the screen under its top bar. */
internal fun Modifier.gridModifier(): Modifier = fillMaxSize()
