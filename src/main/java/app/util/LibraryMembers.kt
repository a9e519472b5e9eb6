package app.util

import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue.selection, packed (start high, end low) as the TextRange helpers of p0.s_2 read it. */
internal fun TextFieldValue.packedSelection(): Long = packRange(selection.start, selection.end)
