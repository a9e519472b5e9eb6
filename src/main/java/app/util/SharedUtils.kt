/*
 * Standalone helpers for an Android app: emptying directories through okio, formatting durations,
 * charset encoding and decoding into ktor packets, reading DRM license times, slicing Compose text
 * around a selection, packing pairs of values into one Long, reading a timestamp from a packet
 * header, walking view trees, turning map markers into GeoJSON features, and building typed JSON
 * parse errors. Most functions stand alone. computeRange and constrainRange build their results
 * with packRange. toFeatures calls toFeature for each marker. The error builders share
 * toJsonString, toJsonArrayString and stringifyForLogging.
 */
package app.util

import app.errors.ErrorThrower
import app.errors.FailureException
import app.map.MapMarker
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import com.quavimex.cleverguide.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DrmSession
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okio.Path
import org.json.JSONArray
import org.json.JSONObject
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okio.FileSystem
import com.google.android.exoplayer2.util.ParsableByteArray
import io.ktor.http.HeaderValueWithParameters
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.Composer
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.internal.ChunkBuffer

/**
 * Recursively deletes everything inside [directory]; the first failure is rethrown
 * after all entries have been tried.
 */
fun deleteContents(fileSystem: FileSystem, directory: Path) {
    // A directory that does not exist is treated as already empty, so the function returns without
    // error.
    val files = try {
        fileSystem.list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var exception: IOException? = null
    for (file in files) {
        try {
            // A subdirectory is emptied first because it must have no entries before the delete
            // call below can remove it.
            if (fileSystem.metadata(file).isDirectory) {
                deleteContents(fileSystem, file)
            }
            fileSystem.delete(file)
        } catch (e: IOException) {
            if (exception == null) {
                exception = e
            }
        }
    }
    if (exception != null) {
        throw exception
    }
}

/**
 * Rounds to the nearest µs, ms or s and left-pads the result to six columns. The 999500 thresholds
 * move values that would round up to 1000 into the next unit: 999499 gives "999 µs" and 999500
 * gives "1 ms". Negative inputs subtract the half unit because integer division truncates toward
 * zero, so -1500 becomes -2000/1000, which is "-2 µs".
 */
fun formatDuration(nanos: Long): String {
    val text = when {
        nanos > -999500000L -> when {
            nanos > -999500L -> when {
                nanos <= 0 -> "${(nanos - 500) / 1000} \u00b5s"
                nanos < 999500 -> "${(nanos + 500) / 1000} \u00b5s"
                nanos < 999500000 -> "${(nanos + 500000) / 1000000} ms"
                else -> "${(nanos + 500000000) / 1000000000} s "
            }

            else -> "${(nanos - 500000) / 1000000} ms"
        }

        else -> "${(nanos - 500000000) / 1000000000} s "
    }
    return String.format("%6s", text)
}

fun encodeToBuffer(encoder: CharsetEncoder, input: CharSequence, fromIndex: Int, toIndex: Int): ByteReadPacket {
    // The builder is closed here only when something throws; on success its result is returned
    // through K().
    val packetBuilder = Y6.c_2(null)
    try {
        var i = fromIndex
        // An empty range (fromIndex >= toIndex) skips both loops and goes straight to K().
        if (i < toIndex) {
            var buffer: ChunkBuffer = Z6.b_2.c(packetBuilder, 1, null)
            try {
                while (true) {
                    // X6.a_2.d returns how many characters it consumed from i. The next buffer is
                    // requested with 1, or with 8 when the last call consumed nothing, and the
                    // loop ends once i reaches toIndex.
                    val result =
                        X6.a_2.d(encoder, input, i, toIndex, buffer)
                    // A negative count throws IllegalStateException and abandons the builder
                    // through the catch below.
                    check(result >= 0)
                    i += result
                    val status = if (i >= toIndex) 0 else if (result == 0) 8 else 1
                    if (status <= 0) {
                        break
                    }
                    buffer = Z6.b_2.c(packetBuilder, status, buffer)
                }
            } finally {
                packetBuilder.a()
            }
            var tail: ChunkBuffer = Z6.b_2.c(packetBuilder, 1, null)
            var status = 1
            try {
                while (true) {
                    // Repeats X6.a_2.c on fresh tail buffers until it returns true. status only
                    // counts failed attempts upward from 1 and never reaches 0 by itself, so the
                    // loop ends only on success.
                    status =
                        if (X6.a_2.c(encoder, tail)) 0 else status + 1
                    if (status <= 0) {
                        break
                    }
                    tail = Z6.b_2.c(packetBuilder, 1, tail)
                }
            } finally {
                packetBuilder.a()
            }
        }
        return packetBuilder.K()
    } catch (e: Throwable) {
        packetBuilder.close()
        throw e
    }
}

fun decodeToString(decoder: CharsetDecoder, input: Input, maxChars: Int): String {
    // The capacity is capped at maxChars. Inputs that are not ByteReadPacket get at least 16. For example,
    // with maxChars 1000 and N() of 4, the capacity is 16. toInt cannot overflow because maxChars
    // is an Int.
    val capacity = minOf(maxChars.toLong(), if (input is ByteReadPacket) input.remaining else maxOf(input.remaining, 16L)).toInt()
    // The capacity above is only a starting size. X6.a_2.a receives maxChars separately as its
    // limit, and the builder can still grow.
    val builder = StringBuilder(capacity)
    X6.a_2.a(decoder, input, builder, maxChars)
    return builder.toString()
}

/**
 * Returns null when the session reports no key status. Otherwise each value is parsed on its own,
 * and a missing key or non-numeric text leaves only that value at C.TIME_UNSET. For example,
 * "3600" and "abc" give (3600, C.TIME_UNSET).
 */
fun getLicenseDurations(drmSession: DrmSession): Pair<Long, Long>? {
    val metadata = drmSession.queryKeyStatus() ?: return null
    var licenseDurationRemaining = C.TIME_UNSET
    var playbackDurationRemaining = C.TIME_UNSET
    try {
        metadata["LicenseDurationRemaining"]?.let {
            licenseDurationRemaining = it.toLong()
        }
    } catch (e: NumberFormatException) {
        // Ignored
    }

    try {
        metadata["PlaybackDurationRemaining"]?.let {
            playbackDurationRemaining = it.toLong()
        }
    } catch (e: NumberFormatException) {
        // Ignored
    }

    return Pair(licenseDurationRemaining, playbackDurationRemaining)
}

/**
 * Slices annotatedString between the two bounds that p0.s_2.h and p0.s_2.g take from the packed
 * selection.
 */
fun TextFieldValue.getRangeText(): AnnotatedString {
    val selection = packedSelection()
    return annotatedString.subSequence(p0.s_2.h(selection), p0.s_2.g(selection))
}

/**
 * The start is clamped at 0: if p0.s_2.h gives 3 and charCount is 5, the slice is 0 until 3.
 */
fun TextFieldValue.getPreviousChars(charCount: Int): AnnotatedString =
    annotatedString.subSequence(
        maxOf(0, p0.s_2.h(packedSelection()) - charCount),
        p0.s_2.h(packedSelection())
    )

/**
 * The end is clamped to text.length, so asking past the end returns only the characters that
 * exist.
 */
fun TextFieldValue.getNextChars(charCount: Int): AnnotatedString =
    annotatedString.subSequence(
        p0.s_2.g(packedSelection()),
        minOf(p0.s_2.g(packedSelection()) + charCount, text.length)
    )

/**
 * Only family, style and weight count; color, size and the other span fields are ignored.
 */
fun SpanStyle.hasStyleAttributes(): Boolean = fontFamily != null || fontStyle != null || fontWeight != null

/**
 * Any code outside 1..9, including 0 and negatives, maps to "Invalid".
 */
fun getInputTypeName(inputType: Int): String =
    when (inputType) {
        1 -> "Text"
        2 -> "Ascii"
        3 -> "Number"
        4 -> "Phone"
        5 -> "Uri"
        6 -> "Email"
        7 -> "Password"
        8 -> "NumberPassword"
        9 -> "Decimal"
        else -> "Invalid"
    }

/**
 * The tag is left-aligned and padded to 22 columns so messages line up; longer tags are not cut.
 */
fun logMessage(logEntry: V7.a_2, logTag: V7.c_2, tag: String) {
    V7.d.a().fine(
        "${logTag.f()} ${String.format("%-22s", tag)}: ${logEntry.b()}"
    )
}

/** Rejects date formats that contain a time zone pattern letter. */
fun checkDateFormat(format: String) {
    // Lowercasing lets one check catch both 'z' and 'Z'. Any occurrence is rejected, even inside
    // quoted literal text.
    val lowercase = format.lowercase(Locale.getDefault())
    if (lowercase.contains("z", false)) {
        throw I5.b_2("z/Z not supported in [$format]")
    }
}

fun createTextStyle(
    style: app.json.effects.SliderStyle.TextStyle,
    metrics: DisplayMetrics,
    typefaceProvider: j5.a_2,
    resolver: g6.d,
): c6.b_2 {
    val fontSize = style.fontSize.evaluate(resolver)
    val unit: j6.y2_2 = style.fontSizeUnit.evaluate(resolver)
    // Ordinals 0 and 1 convert the size through w5.b_2.u and w5.b_2.Q using metrics, and ordinal 2
    // uses the evaluated value unchanged. Any other ordinal throws.
    val size: Number = when (unit.ordinal) {
        0 -> w5.b_2.u(fontSize, metrics)
        1 -> w5.b_2.Q(fontSize, metrics)
        2 -> fontSize
        else -> throw NoWhenBranchMatchedException()
    }
    val typeface = w5.b_2.D(style.fontWeight.evaluate(resolver), typefaceProvider)
    val offset = style.offset
    // A missing offset or a missing x or y falls back to 0f.
    val offsetX = offset?.x?.let { w5.b_2.V(it, metrics, resolver) } ?: 0f
    val offsetY = offset?.y?.let { w5.b_2.V(it, metrics, resolver) } ?: 0f
    val textColor = style.textColor.evaluate(resolver)

    return c6.b_2(size.toFloat(), typeface, offsetX, offsetY, textColor)
}

/**
 * The array must be sorted in ascending order. With duplicates, any matching index may be
 * returned.
 */
fun binarySearch(list: IntArray, key: Int): Int {
    var low = 0
    var high = list.size - 1

    while (low <= high) {
        // ushr keeps the midpoint correct even if low + high overflows into a negative Int.
        val mid = (low + high) ushr 1
        val midVal = list[mid]

        if (key > midVal)
            low = mid + 1
        else if (key < midVal)
            high = mid - 1
        else
            return mid // key found
    }
    // Encodes the insertion point as -(insertion + 1). For [1, 3, 5] and key 4, low ends at 2,
    // giving -3; an empty array gives -1.
    return -(low + 1)  // key not found
}

fun toIntClamped(value: Long): Int =
    when {
        // This test comes first, so Long.MAX_VALUE maps to 0, while 3_000_000_000 maps to
        // Int.MAX_VALUE.
        value == Long.MAX_VALUE -> 0
        value < Int.MIN_VALUE -> Int.MIN_VALUE
        value > Int.MAX_VALUE -> Int.MAX_VALUE
        else -> value.toInt()
    }

/** Returns the timestamp carried by the packet for [pid], or [C.TIME_UNSET] if there is none. */
fun readPacketTimestamp(packet: ParsableByteArray, position: Int, pid: Int): Long {
    packet.setPosition(position)
    // Needs the four header bytes plus at least one more byte.
    if (packet.bytesLeft() < 5) {
        return C.TIME_UNSET
    }
    // The header is read big-endian. The packet is rejected if bit 0x800000 is set, if bits 8..20
    // differ from pid, or if bit 0x20 is clear.
    val header = packet.readInt()
    if ((0x800000 and header) != 0) {
        return C.TIME_UNSET
    }
    if (((0x1fff00 and header) shr 8) != pid) {
        return C.TIME_UNSET
    }
    if ((header and 0x20) == 0) {
        return C.TIME_UNSET
    }
    // && short-circuits, so the flag byte is read only after the length byte is at least 7 and
    // seven bytes remain; the flag byte must have 0x10 set.
    if (packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 && (packet.readUnsignedByte() and 0x10) == 16) {
        val timestamp = ByteArray(6)
        packet.readBytes(timestamp, 0, 6)
        // Builds a 33-bit value from the first four bytes and the top bit of the fifth; the sixth
        // byte is read but not used. For example, bytes 00 00 00 01 80 give (1 shl 1) or 1 = 3.
        return ((timestamp[0].toLong() and 0xFF) shl 25) or ((timestamp[1].toLong() and 0xFF) shl 17) or
                ((timestamp[2].toLong() and 0xFF) shl 9) or ((timestamp[3].toLong() and 0xFF) shl 1) or
                ((timestamp[4].toLong() and 0xFF) shr 7)
    }
    return C.TIME_UNSET
}

/**
 * Only ancestors are checked, never the view itself. The walk stops at the first parent that is
 * not a ViewGroup. The tag must equal Boolean true, so any other tag value does not count.
 */
private fun isAncestorMarked(view: View): Boolean {
    val parent = view.parent as? ViewGroup ?: return false

    val skip = parent.getTag(R.id.a11y_exclude_from_first_focusable_descendant) == true

    return skip || isAncestorMarked(parent)
}

fun View.isMarkedHidden(): Boolean = isAncestorMarked(this)

/**
 * Always reports enabled, rethrows whatever error it is given from fail (so fail never returns),
 * and does nothing on shutdown.
 */
class SharedUtils : FeatureFlag, ErrorThrower {
    override val isEnabled: Boolean = true
    override fun fail(error: FailureException): Any? = throw error
    override fun shutdown() = Unit

    companion object {
        /** The string [resId] in the composition's locale. */
        @Composable
        fun getStringResource(resId: Int): String = stringResource(resId)

        /**
         * The fully qualified call reaches the top-level function, not this member, so it does not
         * recurse.
         */
        fun createWrongTypeError(value: JSONObject, key: String, type: Any): f6.f_2 =
            app.util.createWrongTypeError(value, key, type)
    }
}

fun isLgOrSamsungDevice(): Boolean {
    // Locale.ENGLISH keeps the lowercasing independent of the device locale. Only exact names
    // match, so "lg" does not count as "lge".
    val manufacturer = Build.MANUFACTURER
    return manufacturer.lowercase(Locale.ENGLISH) == "lge" ||
            manufacturer.lowercase(Locale.ENGLISH) == "samsung"
}

/**
 * Returns null when there is no charset parameter or the name is illegal or unsupported.
 * Charset.forName's illegal-name and unsupported-charset exceptions both extend
 * IllegalArgumentException.
 */
fun HeaderValueWithParameters.toCharset(): Charset? {
    val name = parameter("charset") ?: return null
    return try {
        Charset.forName(name)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/** Packs start into the high and end into the low 32 bits. */
fun packRange(from: Int, to: Int): Long {
    require(from >= 0) { "start cannot be negative. [start: $from, end: $to]" }
    require(to >= 0) { "end cannot be negative. [start: $from, end: $to]" }
    // For example, packRange(2, 5) is 0x0000000200000005. Because both values are non-negative,
    // the start comes back out with shr 32.
    return from.toLong() shl 32 or (to.toLong() and 0xffffffffL)
}

/**
 * Cases are tried in order: dimB == 0 gives (dimA, dimA), then dimA == 0, then dimA == dimB, then
 * the general case. For example, dimA 3, dimB 10, value true and mode false give (2, 3). A
 * negative dimA can make packRange's require fail.
 */
fun computeRange(dimA: Int, dimB: Int, value: Boolean, mode: Boolean): Long {
    return if (dimB == 0)
        packRange(dimA, dimA)
    else if (dimA == 0)
        if (value) packRange(1, 0) else packRange(0, 1)
    else if (dimA == dimB)
        if (value) packRange(dimB - 1, dimB) else packRange(dimB, dimB - 1)
    else {
        if (value) packRange(if (mode) dimA + 1 else dimA - 1, dimA) else packRange(
            dimA,
            if (mode) dimA - 1 else dimA + 1
        )
    }
}

/** Clamps both ends of a packed range to 0..[maxValue]. */
fun constrainRange(maxValue: Int, range: Long): Long {
    // coerceIn throws if maxValue is negative. With maxValue 5, the range (2, 9) becomes (2, 5); a
    // range already inside the bounds is returned as the same Long.
    val start = (range shr 32).toInt()
    val coercedStart = start.coerceIn(0, maxValue)
    val coercedEnd = p0.s_2.e(range).coerceIn(0, maxValue)
    if (coercedStart == start && coercedEnd == p0.s_2.e(range)) {
        return range
    }
    return packRange(coercedStart, coercedEnd)
}

/**
 * x's bits go in the high half and y's bits in the low half. y is masked so its sign bit cannot
 * spread into the high half. For example, packPoint(1f, 0f) is 0x3F80000000000000.
 */
fun packPoint(x: Float, y: Float): Long {
    val high = java.lang.Float.floatToIntBits(x).toLong()
    return (java.lang.Float.floatToIntBits(y).toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Uses the same layout as packPoint.
 */
fun packOffset(x: Float, y: Float): Long {
    val high = java.lang.Float.floatToIntBits(x).toLong()
    return (java.lang.Float.floatToIntBits(y).toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Uses the same layout as packPoint, with width high and height low.
 */
fun packSize(width: Float, height: Float): Long {
    val high = java.lang.Float.floatToIntBits(width).toLong()
    return (java.lang.Float.floatToIntBits(height).toLong() and 0xffffffffL) or (high shl 32)
}

/** Index of the lowest set bit, or -1 when [value] is zero. */
fun lowestSetBitIndex(value: Long): Int {
    // Narrows the search by halves: 32, 16, 8, then 4 bits, then it checks the last nibble bit by
    // bit. For 0x100, the low byte is zero, so index becomes 8 and bits becomes 1, giving 8. For
    // zero, every step fires and the final else returns -1.
    var bits = value
    var index: Int
    if ((0xffffffffL and bits) == 0L) {
        index = 32
        bits = bits shr 32
    } else {
        index = 0
    }
    if ((0xffffL and bits) == 0L) {
        index += 16
        bits = bits shr 16
    }
    if ((0xffL and bits) == 0L) {
        index += 8
        bits = bits shr 8
    }
    if ((0xfL and bits) == 0L) {
        index += 4
        bits = bits shr 4
    }
    if ((1L and bits) == 0L) {
        if ((2L and bits) != 0L) {
            index++
        } else if ((4L and bits) != 0L) {
            index += 2
        } else if ((bits and 8L) != 0L) {
            index += 3
        } else {
            index = -1
        }
    }
    return index
}

/**
 * Characters at or above '~' map to 0 without touching the table. Lower codes index CHAR_TO_TOKEN,
 * so the table needs at least 126 entries.
 */
fun tokenClassOf(c: Char): Byte = if (c < '~') H7.CharMappings.CHAR_TO_TOKEN[c.code] else 0

/**
 * Null lists count as empty, and calling with no arguments returns true.
 */
fun allEmpty(vararg lists: List<*>?): Boolean {
    return lists.all { it.isNullOrEmpty() }
}

/**
 * Subtracts only the zone's raw offset, so daylight saving is not taken into account. toCalendar
 * below uses b() unadjusted and sets the zone instead.
 */
fun toDate(date: L5.b_2): Date = Date(date.b() - date.c().rawOffset)

fun toCalendar(date: L5.b_2): Calendar {
    val calendar = Calendar.getInstance()
    calendar.timeZone = date.c()
    calendar.timeInMillis = date.b()
    return calendar
}

/**
 * Throws if second is null or not a String.
 */
fun valueAsString(pair: kotlin.Pair<*, *>): String = pair.second as String

/**
 * Each listed subtype reads item.b().a; any other subtype throws.
 */
fun nameOf(item: j6.t3_2): String =
    when (item) {
        is j6.t3_2.a_2 -> item.b().a
        is j6.t3_2.e_2 -> item.b().a
        is j6.t3_2.f_2 -> item.b().a
        is j6.t3_2.g -> item.b().a
        is j6.t3_2.b_2 -> item.b().a
        is j6.t3_2.h_2 -> item.b().a
        is j6.t3_2.d -> item.b().a
        else -> throw NoWhenBranchMatchedException()
    }

fun <T> addAllTo(target: MutableCollection<T>, items: ArrayList<T>) {
    for (item in items) {
        target.add(item)
    }
}

/**
 * Dispatch follows the order of the when branches, so a view matching several types gets only the
 * first branch. Eight types are visited and then their children are walked in pre-order. Eight
 * others are visited without descending. Any other view gets d0 and is descended into only if it
 * is a ViewGroup.
 */
fun visitViewTree(visitor: E7.a_2, view: View) {
    when (view) {
        is z5.s_2 -> {
            visitor.t0(view)
            // The cast throws ClassCastException if such a view is not a ViewGroup.
            for (child in (view as ViewGroup).children) {
                visitViewTree(visitor, child)
            }
        }

        is z5.d -> {
            visitor.f0(view)
            for (child in (view as ViewGroup).children) {
                visitViewTree(visitor, child)
            }
        }

        is z5.f_2 -> {
            visitor.h0(view)
            for (child in (view as ViewGroup).children) {
                visitViewTree(visitor, child)
            }
        }

        is z5.j_2 -> {
            visitor.k0(view)
            for (child in (view as ViewGroup).children) {
                visitViewTree(visitor, child)
            }
        }

        is z5.l_2 -> {
            visitor.m0(view)
            for (child in (view as ViewGroup).children) {
                visitViewTree(visitor, child)
            }
        }

        is z5.m_2 -> {
            visitor.n0(view)
            for (child in (view as ViewGroup).children) {
                visitViewTree(visitor, child)
            }
        }

        is z5.q_2 -> {
            visitor.r0(view)
            for (child in (view as ViewGroup).children) {
                visitViewTree(visitor, child)
            }
        }

        is e6.x_2 -> {
            visitor.e0(view)
            for (child in (view as ViewGroup).children) {
                visitViewTree(visitor, child)
            }
        }

        is z5.o_2 -> {
            visitor.p0(view)
        }

        is z5.e_2 -> {
            visitor.g0(view)
        }

        is z5.g -> {
            visitor.i0(view)
        }

        is z5.i_2 -> {
            visitor.j0(view)
        }

        is z5.k_2 -> {
            visitor.l0(view)
        }

        is z5.p_2 -> {
            visitor.q0(view)
        }

        is z5.n_2 -> {
            visitor.o0(view)
        }

        is z5.r_2 -> {
            visitor.s0(view)
        }

        else -> {
            visitor.d0(view)
            if (view is ViewGroup) {
                for (child in view.children) {
                    visitViewTree(visitor, child)
                }
            }
        }
    }
}

fun createFontProvider(context: Context): u0.FontFamilyResolverImpl {
    val fontRequest =
        u0.AndroidFontLoader(
            context,
        )

    // fontWeightAdjustment exists only from API 31 (S), so older devices pass 0.
    var weightStyle = 0
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        weightStyle = context.resources.configuration.fontWeightAdjustment
    }

    return u0.FontFamilyResolverImpl(fontRequest, u0.AndroidFontResolveInterceptor(weightStyle))
}

fun getStringResource(resId: Int, composer: Composer): String =
    B0.b_2.V(composer).getString(resId)

/**
 * Both frame times are Long.MIN_VALUE, which marks them as unspecified, and the state starts as
 * not running.
 */
fun createFloatValue(target: Float, velocity: Float): AnimationState<Float, AnimationVector1D> =
    AnimationState(
        Float.VectorConverter,
        target,
        AnimationVector1D(velocity),
        Long.MIN_VALUE,
        Long.MIN_VALUE,
        false
    )

fun applyFunction(vectorConverter: TwoWayConverter<Any?, *>, value: Any?): AnimationVector =
    B0.b_2.U(vectorConverter.convertToVector.invoke(value) as AnimationVector)

fun MapMarker.toFeature(): Feature {
    // fromLngLat takes longitude first, so swapping the arguments would misplace the marker.
    val feature = Feature.fromGeometry(Point.fromLngLat(location.longitude, location.latitude))
    feature.addStringProperty("id", id.toString())
    feature.addStringProperty("icon", icon)
    feature.addBooleanProperty("requireCounter", requireCounter)
    feature.addNumberProperty("opacity", opacity)
    return feature
}

/** Converts markers to features, numbering them from 1 in the "order" property. */
fun List<MapMarker>.toFeatures(): ArrayList<Feature> {
    // Presized to the list length. Three markers get "order" values 1, 2 and 3.
    val features = ArrayList<Feature>(size)
    forEachIndexed { index, marker ->
        val feature = marker.toFeature()
        feature.addNumberProperty("order", index + 1)
        features.add(feature)
    }
    return features
}

/**
 * Only MISSING_VALUE errors are swallowed; every other type is rethrown.
 */
fun throwUnlessMissingValue(error: f6.f_2) {
    if (error.b() != f6.g.MISSING_VALUE) {
        throw error
    }
}

fun createMissingValueError(key: String, value: JSONObject): f6.f_2 {
    return f6.f_2(
        type = f6.g.MISSING_VALUE,
        message = "Value for key '$key' is missing",
        source = V5.c_2(value),
        copyOfOriginalJson = value.toJsonString(),
    )
}

fun createWrongTypeError(
    value: JSONObject,
    key: String,
    type: Any,
): f6.f_2 {
    return f6.f_2(
        type = f6.g.TYPE_MISMATCH,
        message = "Value for key '$key' has wrong type ${type::class.java.name}",
        source = V5.c_2(value),
        copyOfOriginalJson = value.toJsonString(),
    )
}

fun createWrongArrayTypeError(
    value: JSONArray,
    key: String,
    index: Int,
    type: Any,
): f6.f_2 {
    return f6.f_2(
        type = f6.g.TYPE_MISMATCH,
        message = "Value at $index position of '$key' has wrong type ${type::class.java.name}",
        source = V5.a_2(value),
        copyOfOriginalJson = value.toJsonArrayString(),
    )
}

fun createDependencyFailedError(
    value: JSONObject,
    key: String,
    cause: f6.f_2,
): f6.f_2 {
    return f6.f_2(
        type = f6.g.DEPENDENCY_FAILED,
        message = "Value for key '$key' is failed to create",
        cause = cause,
        source = V5.c_2(value),
        copyOfOriginalJson = value.toJsonString(),
    )
}

fun createInvalidKeyValueError(
    value: JSONObject,
    key: String,
    actualValue: Any?,
): f6.f_2 {
    return f6.f_2(
        type = f6.g.INVALID_VALUE,
        message = "Value '${actualValue.stringifyForLogging()}' for key '$key' is not valid",
        source = V5.c_2(value),
        copyOfOriginalJson = value.toJsonString(),
    )
}

fun createInvalidKeyValueErrorWithCause(
    value: JSONObject,
    key: String,
    actualValue: Any?,
    cause: Exception,
): f6.f_2 {
    // Unlike the variant without a cause, this error carries no copyOfOriginalJson.
    return f6.f_2(
        type = f6.g.INVALID_VALUE,
        cause = cause,
        message = "Value '${actualValue.stringifyForLogging()}' for key '$key' is not valid",
        source = V5.c_2(value),
    )
}

fun createInvalidPathValueError(
    actualValue: Any?,
    key: String,
    path: String,
): f6.f_2 {
    // Errors built from a path or an expression carry no source and no JSON copy.
    return f6.f_2(
        type = f6.g.INVALID_VALUE,
        message = "Value '${actualValue.stringifyForLogging()}' for key '$key' at path '$path' is not valid",
    )
}

fun createInvalidPathError(
    actualValue: Any?,
    path: String,
): f6.f_2 {
    return f6.f_2(
        type = f6.g.INVALID_VALUE,
        message = "Value '${actualValue.stringifyForLogging()}' at path '$path' is not valid",
    )
}

fun createInvalidArrayValueError(
    value: JSONArray,
    key: String,
    index: Int,
    actualValue: Any?,
): f6.f_2 {
    return f6.f_2(
        type = f6.g.INVALID_VALUE,
        message = "Value '${actualValue.stringifyForLogging()}' at $index position of '$key' is not valid",
        source = V5.a_2(value),
        copyOfOriginalJson = value.toJsonArrayString(),
    )
}

fun createInvalidArrayValueErrorWithCause(
    value: JSONArray,
    key: String,
    index: Int,
    actualValue: Any?,
    cause: Exception,
): f6.f_2 {
    return f6.f_2(
        type = f6.g.INVALID_VALUE,
        cause = cause,
        message = "Value '${actualValue.stringifyForLogging()}' at $index position of '$key' is not valid",
        source = V5.a_2(value),
    )
}

fun createInvalidValueError(
    expression: String,
    actualValue: Any?,
    cause: Throwable?,
): f6.f_2 {
    return f6.f_2(
        type = f6.g.INVALID_VALUE,
        cause = cause,
        message = "Value '${actualValue.stringifyForLogging()}' for key '$expression' could not be resolved",
    )
}

fun createExpressionTypeError(
    expressionKey: String,
    rawExpression: String,
    actualValue: Any?,
    cause: Throwable?,
): f6.f_2 {
    return f6.f_2(
        type = f6.g.TYPE_MISMATCH,
        cause = cause,
        message = "Expression '$expressionKey': '$rawExpression' received value of wrong type: '$actualValue'",
    )
}

fun JSONObject.toJsonString(): String {
    return V5.d(0).d(this)
}

fun JSONArray.toJsonArrayString(): String {
    return V5.d(0).c(this)
}

private fun Any?.stringifyForLogging(): String {
    // A null receiver becomes "null". Longer strings keep their last 97 characters after "...", so
    // the result is 100 characters long; a 150-character string keeps indices 53..149.
    val stringValue = this.toString()
    return when {
        stringValue.length > 100 -> {
            "..." +
                    stringValue.substring(
                        stringValue.length - 100 + 3,
                        stringValue.length,
                    )
        }

        else -> {
            stringValue
        }
    }
}

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
fun decodePolymorphic(decoder: JsonDecoder, deserializer: DeserializationStrategy<Any?>): Any? {
    // Only polymorphic serializers under object-style polymorphism take the tree path; everything
    // else deserializes directly.
    return if (deserializer is AbstractPolymorphicSerializer<*> && !decoder.json.configuration.useArrayPolymorphism) {
        val jsonTree = decoder.decodeJsonElement()
        val baseClassDiscriminator = deserializer.descriptor
        if (jsonTree !is JsonObject) {
            throw H7.JsonExceptions.jsonDecodingException(
                -1,
                "Expected ${JsonObject::class} as the serialized body of " +
                    "${baseClassDiscriminator.serialName}, but had ${jsonTree::class}"
            )
        }
        // A @JsonClassDiscriminator on the base descriptor overrides the configured discriminator
        // key.
        val type = baseClassDiscriminator.annotations.filterIsInstance<JsonClassDiscriminator>().firstOrNull()?.discriminator ?: decoder.json.configuration.classDiscriminator
        val discriminatorElement = jsonTree[type]
        var discriminator: String? = null
        // An absent discriminator stays null and is still passed to the lookup, which may fall
        // back to a default serializer. A non-primitive discriminator throws
        // IllegalArgumentException.
        if (discriminatorElement != null) {
            val primitive = discriminatorElement as? JsonPrimitive
                ?: throw IllegalArgumentException("Element ${discriminatorElement::class} is not a JsonPrimitive")
            discriminator = primitive.content
        }
        // If no serializer is found, the error names the discriminator, or reports it as missing,
        // and includes the whole JSON tree.
        val polymorphicSerializer = deserializer.findPolymorphicSerializerOrNull(decoder, discriminator)
            ?: throw H7.JsonExceptions.jsonDecodingException(
                -1,
                "Polymorphic serializer was not found for " + "${
                    if (discriminator == null) "missing class discriminator ('null')"
                    else "class discriminator '$discriminator'"
                }",
                jsonTree.toString()
            )
        H7.Polymorphic.readPolymorphicJson(decoder.json, type, jsonTree, polymorphicSerializer)
    } else {
        deserializer.deserialize(decoder)
    }
}
