/*
 * Sets underline and strikethrough on covered text at draw time only; false values clear flags
 * that earlier spans set.
 */
package app.text.spans

import android.text.TextPaint
import android.text.style.CharacterStyle

class UnderlineStrikeSpan(
    private val underline: Boolean,
    private val strikeThrough: Boolean
) : CharacterStyle() {
    override fun updateDrawState(cs: TextPaint) {
        cs.isUnderlineText = underline
        cs.isStrikeThruText = strikeThrough
    }
}
