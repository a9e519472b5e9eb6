package q

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

/**
 * A Row child's weight of 1 (Compose foundation's LayoutWeightElement, whose constant weight R8
 * folded away): the child takes the row's width left by its siblings, all of it when [fill].
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LayoutWeightElement(fill: Boolean, inspectorInfo: (InspectorInfo) -> Unit): Modifier =
    with(FoundationLayouts.rowScope()) { Modifier.weight(1f, fill) }
