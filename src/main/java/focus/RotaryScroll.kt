/*
 * Adds a rotary-scroll modifier built on FocusAwareInputModifier and tied to a modifier-local
 * provider that defaults to null. Any event reaching its handler that is not a RotaryScrollEvent
 * fails with an error instead of being ignored.
 */
package focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.rotary.RotaryScrollEvent
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf

object RotaryScroll {
    val focusProviderLocal: ProvidableModifierLocal<FocusAwareInputModifier<RotaryScrollEvent>?> =
        modifierLocalOf { null }
    fun Modifier.rotaryScroll(onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean): Modifier =
        then(FocusAwareInputModifier({ event: FocusAwareEvent ->
            when(event) {
                is RotaryScrollEvent -> onRotaryScrollEvent(event)
                else -> error("FocusAwareEvent is dispatched to the wrong FocusAwareParent.")
            }
        }, focusProviderLocal))
}
