package y

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import D.compose

/** Material's TextKt: b() is Text, called from Composer-level code. */
object E1_2 {
    /**
     * The arguments whose bit is set in [defaults] take Text's defaults (bit n for the n-th argument,
     * from 0 for [text]); text sizes come packed as Compose packs a TextUnit.
     */
    @JvmStatic
    fun b(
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
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed ushr 32) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
