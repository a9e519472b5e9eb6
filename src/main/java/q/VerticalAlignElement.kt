package q

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

/** A Row child's vertical alignment (Compose foundation's VerticalAlignElement). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun VerticalAlignElement(alignment: Alignment.Vertical, inspectorInfo: (InspectorInfo) -> Unit): Modifier =
    with(FoundationLayouts.rowScope()) { Modifier.align(alignment) }
