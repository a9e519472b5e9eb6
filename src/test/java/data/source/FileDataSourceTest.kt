/*
 * Checks FileDataSource against a temporary file: reading from an offset, the end-of-input signal,
 * and the transfer events it reports to a listener. The listener records each callback as a
 * string, so the tests compare the exact order of events. That includes the short list left behind
 * when open fails.
 */
package data.source

import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileDataSourceTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * JUnit builds a fresh test instance per test, so this list starts empty in each one.
     */
    private val events = ArrayList<String>()
    private val listener = object : TransferListener {
        override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) { events.add("init") }
        override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) { events.add("start") }
        override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
            events.add("bytes $bytesTransferred")
        }
        override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) { events.add("end") }
    }

    @Test
    fun readsTheFileFromThePositionAndReportsTheTransfer() {
        val file = folder.newFile("audio.bin").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        val source = FileDataSource()
        source.addTransferListener(listener)

        // A DataSpec at position 2 with length -1 reads to the end: 5 bytes minus 2 leaves 3,
        // which open returns.
        assertEquals(3L, source.open(DataSpec(Uri.fromFile(file), 2, -1)))
        val buffer = ByteArray(8)
        assertEquals(3, source.read(buffer, 0, 8))
        // Once the 3 bytes are consumed, read returns -1 for end of input.
        assertEquals(-1, source.read(buffer, 3, 8))
        source.close()

        assertArrayEquals(byteArrayOf(3, 4, 5), buffer.copyOf(3))
        // close clears the uri.
        assertNull(source.uri)
        // A single bytes event covers all three bytes; the -1 read adds none.
        assertEquals(listOf("init", "start", "bytes 3", "end"), events)
    }

    @Test
    fun aMissingFileFailsWithItsOwnException() {
        val source = FileDataSource()
        source.addTransferListener(listener)
        val missing = Uri.fromFile(File(folder.root, "missing.bin"))

        // The failure surfaces as FileDataSourceException carrying errorCode 2005.
        val error = assertThrows(FileDataSource.FileDataSourceException::class.java) { source.open(DataSpec(missing, 0, -1)) }
        source.close()

        assertEquals(2005, error.errorCode)
        // Only init fires: start, bytes and end never come when open fails, and close adds
        // nothing.
        assertEquals(listOf("init"), events)
    }
}
