package focus

import androidx.compose.ui.input.rotary.RotaryInputModifierNode
import androidx.compose.ui.input.rotary.RotaryScrollEvent
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.node.ModifierNodeElement

/** An input event that is sent to the focused node and its ancestors (a [RotaryScrollEvent] here). */
typealias FocusAwareEvent = Any

/**
 * Hands the rotary events that reach the focused node (or an ancestor) to [onEvent]; true
 * consumes the event. Compose 1.7 delivers them to a [RotaryInputModifierNode].
 */
class FocusAwareInputModifier<T : FocusAwareEvent>(
    val onEvent: (FocusAwareEvent) -> Boolean,
    val key: ProvidableModifierLocal<FocusAwareInputModifier<T>?>,
) : ModifierNodeElement<FocusAwareInputModifier.Node>() {
    override fun create() = Node(onEvent)

    override fun update(node: Node) {
        node.onEvent = onEvent
    }

    override fun equals(other: Any?) = other is FocusAwareInputModifier<*> && other.onEvent === onEvent

    override fun hashCode() = onEvent.hashCode()

    class Node(var onEvent: (FocusAwareEvent) -> Boolean) :
        androidx.compose.ui.Modifier.Node(), RotaryInputModifierNode {
        override fun onRotaryScrollEvent(event: RotaryScrollEvent) = onEvent(event)

        override fun onPreRotaryScrollEvent(event: RotaryScrollEvent) = false
    }
}
