/*
 * Lets Composer-level calls reach Material composables. Most methods take explicit arguments plus
 * an int bitmask, and each argument whose bit is set is replaced by the composable's own default.
 * A null modifier, content padding, colours, style or layout callback also falls back to the
 * default where the code checks for it. Colours can come as packed Longs, which are read as Color
 * bits. Text sizes come as packed Longs, which unpack turns into sp or em. switchColors takes no
 * mask and only forwards its four colours.
 */
package y

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import D.compose

/**
 * Material composables as the decompiled Composer-level screens (app/ui/filter2) call them: each
 * runs the real composable in the given composer's composition.
 */
object MaterialCalls {
    /**
     * Material's TopAppBar with a row content. The arguments whose bit is set in [defaults]
     * (1 modifier, 2 background, 4 content colour, 8 elevation, 16 content padding) take
     * TopAppBar's defaults.
     */
    @JvmStatic
    fun topAppBar(
        modifier: Modifier,
        backgroundColor: Long,
        contentColor: Long,
        elevation: Int,
        contentPadding: PaddingValues?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.compose {
        // The background is resolved before the call because the default content colour is derived
        // from it. With bit 2 the background is the theme's primarySurface; otherwise the Long is
        // taken as the Color's raw ULong bits. For example, defaults = 6 gives primarySurface and
        // contentColorFor(primarySurface).
        val background = if (defaults and 2 != 0) MaterialTheme.colors.primarySurface else Color(backgroundColor.toULong())
        TopAppBar(
            modifier = if (defaults and 1 != 0) Modifier else modifier,
            backgroundColor = background,
            contentColor = if (defaults and 4 != 0) contentColorFor(background) else Color(contentColor.toULong()),
            elevation = if (defaults and 8 != 0) AppBarDefaults.TopAppBarElevation else elevation.dp,
            contentPadding = if (defaults and 16 != 0 || contentPadding == null) AppBarDefaults.ContentPadding else contentPadding,
        ) {
            // Passes TopAppBar's row receiver first so the content can use RowScope modifiers,
            // then the current composer, then 0 as the changed flags.
            content.invoke(this as RowScope, currentComposer, 0)
        }
    }

    /**
     * Material's IconButton. The arguments whose bit is set in [defaults] (2 modifier, 4 enabled,
     * 8 interaction source) take their defaults.
     */
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.compose {
        // Bits 2, 4 and 8 stand for modifier, enabled and interaction source, and a null modifier
        // also becomes Modifier. For example, defaults = 12 keeps the given modifier, forces
        // enabled to true and passes a null interaction source.
        IconButton(
            onClick = onClick,
            modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            enabled = if (defaults and 4 != 0) true else enabled,
            interactionSource = if (defaults and 8 != 0) null else interactionSource,
        ) {
            // This content lambda takes only the composer and the changed flags, because
            // IconButton's content has no receiver scope.
            content.invoke(currentComposer, 0)
        }
    }

    /**
     * Material's Icon of a vector image. The arguments whose bit is set in [defaults] (4 modifier,
     * 8 tint) take their defaults.
     */
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            // The modifier is always plain Modifier here, and only bit 8 is read. With bit 8 set,
            // the tint is LocalContentColor with its alpha replaced by LocalContentAlpha, the same
            // value Material's Icon uses by default.
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = Modifier,
                tint = if (defaults and 8 != 0) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else tint,
            )
        }

    /**
     * Material's Switch. The arguments whose bit is set in [defaults] (4 modifier, 8 enabled,
     * 16 interaction source, 32 colours) take Switch's defaults.
     */
    @JvmStatic
    fun switch(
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
        // Bits 4, 8, 16 and 32 stand for modifier, enabled, interaction source and colours. A null
        // colours argument also yields SwitchDefaults.colors(). onCheckedChange is passed as
        // given, including null.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = if (defaults and 4 != 0) Modifier else modifier,
            enabled = if (defaults and 8 != 0) true else enabled,
            interactionSource = if (defaults and 16 != 0) null else interactionSource,
            colors = if (defaults and 32 != 0 || colors == null) SwitchDefaults.colors() else colors,
        )
    }

    /** Material's SwitchDefaults.colors(). */
    @JvmStatic
    fun switchColors(checkedThumbColor: Color, checkedTrackColor: Color, uncheckedThumbColor: Color, uncheckedTrackColor: Color, composer: Composer, changed: Int): SwitchColors =
        composer.compose {
            // Only the four checked and unchecked colours are forwarded. Every other
            // SwitchDefaults.colors parameter keeps its library default.
            SwitchDefaults.colors(
                checkedThumbColor = checkedThumbColor,
                checkedTrackColor = checkedTrackColor,
                uncheckedThumbColor = uncheckedThumbColor,
                uncheckedTrackColor = uncheckedTrackColor,
            )
        }

    /**
     * Material's Text. The arguments whose bit is set in [defaults] take Text's defaults (bit n
     * for the n-th argument, from 0 for [text]); text sizes come packed as Compose packs a
     * TextUnit.
     */
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier,
        color: Color,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = composer.compose {
        // Bit n stands for the n-th parameter, counting text as 0. For example, defaults = 8 sets
        // only bit 3, so fontSize becomes TextUnit.Unspecified and every other argument is used as
        // given.
        fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
        Text(
            text = text,
            modifier = if (isDefault(1)) Modifier else modifier,
            color = if (isDefault(2)) Color.Unspecified else color,
            fontSize = if (isDefault(3)) TextUnit.Unspecified else unpack(fontSize),
            fontStyle = if (isDefault(4)) null else fontStyle,
            fontWeight = if (isDefault(5)) null else fontWeight,
            fontFamily = if (isDefault(6)) null else fontFamily,
            letterSpacing = if (isDefault(7)) TextUnit.Unspecified else unpack(letterSpacing),
            textDecoration = if (isDefault(8)) null else textDecoration,
            textAlign = if (isDefault(9)) null else textAlign,
            lineHeight = if (isDefault(10)) TextUnit.Unspecified else unpack(lineHeight),
            overflow = when {
                // With bit 11 set the overflow is Clip. Otherwise the Int is matched by value: 2
                // gives Ellipsis, 3 gives Visible, and any other value, 1 included, gives Clip.
                isDefault(11) -> TextOverflow.Clip
                overflow == 2 -> TextOverflow.Ellipsis
                overflow == 3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            softWrap = if (isDefault(12)) true else softWrap,
            maxLines = if (isDefault(13)) Int.MAX_VALUE else maxLines,
            onTextLayout = if (isDefault(14) || onTextLayout == null) ({}) else onTextLayout,
            style = if (isDefault(15) || style == null) LocalTextStyle.current else style,
        )
    }

    /** A TextUnit packed as Compose packs it: the unit type (1 sp, 2 em) in the high bits, the value below. */
    private fun unpack(packed: Long): TextUnit {
        // The low 32 bits hold the Float's raw bits, which fromBits reads back; the mask keeps the
        // unit word out. For example, (1L shl 32) or the bits of 16f unpacks to 16.sp.
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        // Only a high word of 1 (sp) or 2 (em) keeps the value. Any other high word, 0 included,
        // yields TextUnit.Unspecified and the low bits are dropped.
        return when (packed ushr 32) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
