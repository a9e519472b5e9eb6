// Stand-in for FontAwesomeCompose (com.guru.fontawesomecomposelib), which no registry serves: FaIcon
// draws the icon's glyph as text in the app's icon font resource (res/font/fa_solid_900.ttf), tinted
// and sized; FaIcons holds the icons the app uses.
package com.guru.fontawesomecomposelib

import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quavimex.cleverguide.R

/** An icon: the code point of its glyph in the icon font. */
sealed class FaIconType(val src: Int) {
    class SolidIcon(src: Int) : FaIconType(src)
}

object FaIcons {
    val Cog: FaIconType = FaIconType.SolidIcon(0xf013)
    val ExchangeAlt: FaIconType = FaIconType.SolidIcon(0xf362)
    val Directions: FaIconType = FaIconType.SolidIcon(0xf5eb)
    val Pause: FaIconType = FaIconType.SolidIcon(0xf04c)
    val Play: FaIconType = FaIconType.SolidIcon(0xf04b)
    val Search: FaIconType = FaIconType.SolidIcon(0xf002)
    val Times: FaIconType = FaIconType.SolidIcon(0xf00d)
}

private val iconFont = FontFamily(Font(R.font.fa_solid_900))

@Composable
fun FaIcon(faIcon: FaIconType, modifier: Modifier = Modifier, size: Dp = 24.dp, tint: Color = Color.Unspecified) {
    val color = if (tint == Color.Unspecified) LocalContentColor.current else tint
    val fontSize = with(LocalDensity.current) { size.toSp() }
    BasicText(
        text = String(Character.toChars(faIcon.src)),
        modifier = modifier,
        style = TextStyle(color = color, fontSize = fontSize, fontFamily = iconFont, lineHeight = fontSize),
    )
}
