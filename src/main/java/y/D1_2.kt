package y

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import D.compose

/** Material's SwitchKt: a() is Switch, called from Composer-level code. */
object D1_2 {
    /**
     * The arguments whose bit is set in [defaults] (4 modifier, 8 enabled, 16 interaction source,
     * 32 colours) take Switch's defaults.
     */
    @JvmStatic
    fun a(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        colors: SwitchColors?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.compose {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = if (defaults and 4 != 0) Modifier else modifier,
            enabled = if (defaults and 8 != 0) true else enabled,
            interactionSource = if (defaults and 16 != 0) null else interactionSource,
            colors = if (defaults and 32 != 0 || colors == null) SwitchDefaults.colors() else colors,
        )
    }
}
