/*
 * Robolectric tests for the image loading pieces: a file-backed source body, a stream with its own
 * available() rule, a scale helper, a file fetcher and a painter drawn on its own layer.
 * FileSourceBody can be read until it is closed and refuses afterwards. FileFetcher.Factory
 * returns null for a non-file request; for a file it reports a MIME type from the extension map,
 * so png is registered in the shadow MimeTypeMap first. The last test records scope calls to check
 * the order: save, shadow, fallback draw, restore.
 */
package app.image.source

import androidx.test.core.app.ApplicationProvider
import coil.request.Options
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import org.robolectric.Shadows
import android.webkit.MimeTypeMap
import request.Request
import java.io.ByteArrayInputStream
import java.io.File
import offset.OffsetFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageSourceTest {
    private fun tempFile(name: String, bytes: ByteArray) =
        File.createTempFile("img", name).apply { writeBytes(bytes); deleteOnExit() }

    @Test
    fun fileSourceAndLimitedStreamReadWithinBounds() {
        val file = tempFile(".bin", byteArrayOf(1, 2, 3, 4))
        val body = FileSourceBody(file.toOkioPath(), FileSystem.SYSTEM, "key", null)
        assertEquals(4, body.bufferedSource().readByteArray().size)
        body.close()
        // After close, asking for the source again throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { body.bufferedSource() }

        val stream = LimitedInputStream(ByteArrayInputStream(byteArrayOf(7, 8, 9)))
        // Before the end is reached, available() reports 1 shl 30, which is 1073741824, even
        // though three bytes remain.
        assertEquals(1 shl 30, stream.available())
        val buffer = ByteArray(8)
        // Eight bytes are asked for but only the three held come back; the next read returns -1
        // and available() then drops to 0.
        assertEquals(3, stream.read(buffer, 0, 8))
        assertEquals(-1, stream.read(buffer))
        assertEquals(0, stream.available())

        // The same sizes give 1.0 under mode 1 and 0.5 under mode 2, so the mode alone changes the
        // scale.
        assertEquals(1.0, PainterHelper.computeScale(200, 100, 100, 100, 1), 0.0)
        assertEquals(0.5, PainterHelper.computeScale(200, 100, 100, 100, 2), 0.0)
    }

    @Test
    fun fileFetcherServesFilesOnly() = runBlocking {
        Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val file = tempFile(".png", byteArrayOf(5, 6))
        val options = Options(ApplicationProvider.getApplicationContext())
        val factory = FileFetcher.Factory()
        // A remote URL is not a file, so the factory declines it by returning null.
        assertNull(factory.create(Request("https://example.invalid/a.png"), options))
        val result = factory.create(Request(file), options)!!.fetch()
        assertEquals("image/png", result.mimeType)
        assertArrayEquals(byteArrayOf(5, 6), result.source.bufferedSource().readByteArray())
    }

    @Test
    fun aPainterOnItsOwnLayerCastsAShadowOfItsSize() {
        val calls = mutableListOf<Any>()
        val scope = object : graphics.RangeStartExpression {
            override fun save() { calls += "save" }
            override fun restore() { calls += "restore" }
            override fun drawShadow(brush: geometry.ShadowBrush, mode: Int) { calls += brush }
        }
        // One object serves as info, spec and repository at once, each getter returning itself, so
        // the helper reads every property from the same place.
        val painter = object : text.GlyphRegistry, text.GlyphRegistry.Info, text.GlyphRegistry.Spec, text.PreferenceRepository {
            override fun needsLayer() = true
            override val info get() = this
            override val offset = OffsetFactory.of(24f, 12.5f)
            override val repository get() = this
            override val type = 1
            override val spec get() = this
            // With clusterKeys null, the helper must draw the fallback, which the expected calls
            // confirm.
            override val clusterKeys: graphics.ClusterKeys? = null
            override val alpha = 1f
            override val scaleMode = 0
            override val layout: Any? = null
            override val fallback = "fallback"
            override fun drawCluster(scope: graphics.RangeStartExpression, clusters: graphics.ClusterKeys, alpha: Float, scaleMode: Int, layout: Any?) = Unit
            override fun drawFallback(scope: graphics.RangeStartExpression, fallback: Any?, scaleMode: Int, layout: Any?) { calls += fallback!! }
        }
        PainterHelper.drawPainter(scope, painter)
        // The shadow brush carries the painter's offset of 24 by 12.5 and the shadow colour from
        // Colors, and it is drawn between save and the fallback.
        assertEquals(listOf("save", geometry.ShadowBrush(geometry.Colors.getShadow(), OffsetFactory.of(24f, 12.5f)), "fallback", "restore"), calls)
    }
}
