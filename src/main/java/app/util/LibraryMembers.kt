package app.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.exoplayer2.util.ParsableByteArray

// Library members under the short names the copied helpers in SharedUtils.kt call them by.

/** TextFieldValue.selection, packed (start high, end low). */
internal fun TextFieldValue.d(): Long = packRange(selection.start, selection.end)

/** TextFieldValue.annotatedString */
internal fun TextFieldValue.b(): AnnotatedString = annotatedString

/** TextFieldValue.text */
internal fun TextFieldValue.e(): String = text

/** ParsableByteArray.setPosition */
internal fun ParsableByteArray.K(position: Int) = setPosition(position)

/** ParsableByteArray.bytesLeft */
internal fun ParsableByteArray.a(): Int = bytesLeft()

/** ParsableByteArray.readInt */
internal fun ParsableByteArray.j(): Int = readInt()

/** ParsableByteArray.readUnsignedByte */
internal fun ParsableByteArray.z(): Int = readUnsignedByte()

/** ParsableByteArray.readBytes into [buffer] at [offset] */
internal fun ParsableByteArray.i(offset: Int, length: Int, buffer: ByteArray) = readBytes(buffer, offset, length)
