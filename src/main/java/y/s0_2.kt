package y

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import D.compose

/** Material's IconButtonKt: a() is IconButton, called from Composer-level code. */
object s0_2 {
    /** The arguments whose bit is set in [defaults] (2 modifier, 4 enabled, 8 interaction source) take their defaults. */
    @JvmStatic
    fun a(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.compose {
        IconButton(
            onClick = onClick,
            modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            enabled = if (defaults and 4 != 0) true else enabled,
            interactionSource = if (defaults and 8 != 0) null else interactionSource,
        ) {
            content.invoke(currentComposer, 0)
        }
    }
}
