/*
 * Covers shared helpers: map markers turned into GeoJSON features, packed text ranges, binary
 * search, the lowest set bit, clamping, duration formatting, charset round trips, JSON error
 * building and recursive directory clearing.
 */
package app.util

import app.map.MapMarker
import app.model.LatLngPoint
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedUtilsTest {
    /**
     * Every marker has the same icon, counter flag and opacity, so features differ only in id and
     * location.
     */
    private class Marker(override val id: Int, lat: Double, lng: Double) : MapMarker {
        override val location = LatLngPoint(lat, lng)
        override val icon = "74afad"
        override val requireCounter = true
        override val opacity = 0.5
    }

    @Test
    fun markersBecomeNumberedFeatures() {
        val features = listOf(Marker(7, 55.75, 37.61), Marker(9, 1.0, 2.0)).toFeatures()
        assertEquals(listOf("7", "9"), features.map { it.getStringProperty("id") })
        // order numbers the features from 1 in list order, whatever the marker ids are.
        assertEquals(listOf(1, 2), features.map { it.getNumberProperty("order").toInt() })
        val point = features[0].geometry() as com.mapbox.geojson.Point
        // GeoJSON stores longitude first, so the assertions confirm that latitude 55.75 and
        // longitude 37.61 come back on their matching accessors.
        assertEquals(37.61, point.longitude(), 0.0)
        assertEquals(55.75, point.latitude(), 0.0)
        assertEquals("74afad", features[0].getStringProperty("icon"))
        assertTrue(features[0].getBooleanProperty("requireCounter"))
    }

    @Test
    fun libraryHelpers() {
        // text ranges: packing, one-character ranges at the ends, clamping
        assertEquals(0x0000000200000005L, packRange(2, 5))
        // From offset 4 in a 10-character text, with both flags false, the result is the
        // one-character range 4..5; at offset 10 it runs backward as 10..9.
        assertEquals(packRange(4, 5), computeRange(4, 10, false, false))
        assertEquals(packRange(10, 9), computeRange(10, 10, false, false))
        // A limit of 3 cuts the range 0..9 down to 0..3.
        assertEquals(packRange(0, 3), constrainRange(3, packRange(0, 9)))
        // 5 is absent and would go at index 2, giving -(2) - 1 = -3, as in the standard
        // binarySearch encoding.
        assertEquals(-3, binarySearch(intArrayOf(1, 3, 7), 5))
        // 0x100 has only bit 8 set, while zero has no set bit and gives -1.
        assertEquals(8, lowestSetBitIndex(0x100))
        assertEquals(-1, lowestSetBitIndex(0))
        assertEquals(0, toIntClamped(Long.MAX_VALUE))
        assertEquals(Int.MIN_VALUE, toIntClamped(Long.MIN_VALUE))
        // Read as nanoseconds, 999_499 is 999.499 µs and prints as 999 µs, while 999_500 rounds up
        // to 1 ms; the output is padded to a fixed width, hence the trim on the first.
        assertEquals("999 µs", formatDuration(999_499).trim())
        assertEquals("  1 ms", formatDuration(999_500))

        // charset round trip through ktor-io packets
        val packet = encodeToBuffer(Charsets.UTF_8.newEncoder(), "héllo wörld", 0, 11)
        // 11 is the string's character count, and the decode limit of 100 is larger than that, so
        // the whole packet is read back.
        assertEquals("héllo wörld", decodeToString(Charsets.UTF_8.newDecoder(), packet, 100))

        // JSON errors
        val json = JSONObject("""{"type": 3}""")
        // The message names the key and the Java class of the stored value, and the error keeps a
        // compact copy of the whole object.
        val error = SharedUtils.createWrongTypeError(json, "type", 3)
        assertEquals("Value for key 'type' has wrong type java.lang.Integer", error.message)
        assertEquals("""{"type":3}""", error.copyOfOriginalJson)
        assertEquals(3.toByte(), tokenClassOf(' '))
        assertEquals(6.toByte(), tokenClassOf('{'))

        // deleting a directory's contents, nested ones first
        val dir = Files.createTempDirectory("t15").toFile()
        java.io.File(dir, "a/b").mkdirs()
        java.io.File(dir, "a/b/c.txt").writeText("x")
        java.io.File(dir, "d.txt").writeText("y")
        // The directory itself survives; only its entries go, including the nested a/b/c.txt.
        deleteContents(FileSystem.SYSTEM, dir.toOkioPath())
        assertTrue(dir.exists())
        assertEquals(0, dir.list()!!.size)
        assertFalse(allEmpty(listOf(1), null))
    }
}
