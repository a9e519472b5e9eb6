/*
 * Builds a FlatBuffer by hand and reads it back through RootTable and TableView. The root holds an
 * int and a vector of two tables. The first table fills slots 0, 1, 2, 4, 5 and 6; the second is
 * empty, so reads on it fall back to defaults. readInto reuses one TableView and points it at a
 * chosen element of the root's vector.
 */
package app.flatbuffers

import androidx.emoji2.text.flatbuffer.FlatBufferBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FlatbufferTableTest {
    @Test
    fun readsTheRootAndItsTables() {
        val b = FlatBufferBuilder(256)
        // FlatBuffers vectors are built back to front, so adding 0x1F601 before 0x1F600 stores
        // them as 0x1F600, then 0x1F601.
        b.startVector(4, 2, 4)
        b.addInt(0x1F601)
        b.addInt(0x1F600)
        val codepoints = b.endVector()
        // Seven slots are reserved and slot 3 is not written.
        b.startTable(7)
        // The third argument is the default; FlatBufferBuilder leaves out a field whose value
        // equals it unless defaults are forced.
        b.addInt(0, 42, 0)
        b.addBoolean(1, true, false)
        b.addShort(2, 5, 0)
        b.addShort(4, 72, 0)
        b.addShort(5, 64, 0)
        b.addOffset(6, codepoints, 0)
        val item = b.endTable()
        b.startTable(0)
        val empty = b.endTable()
        val list = b.createVectorOfTables(intArrayOf(item, empty))
        b.startTable(2)
        b.addInt(0, 7, 0)
        b.addOffset(1, list, 0)
        b.finish(b.endTable())

        val root = RootTable.fromBuffer(b.dataBuffer())
        assertEquals(7, root.rootInt)
        assertEquals(2, root.length)
        val table = TableView()
        root.readInto(table, 0)
        assertEquals(42, table.readInt())
        assertTrue(table.flag)
        assertEquals(5.toShort(), table.readSmallShort())
        assertEquals(72.toShort(), table.readTinyShort())
        assertEquals(64.toShort(), table.readShort())
        assertEquals(2, table.length)
        assertEquals(listOf(0x1F600, 0x1F601), listOf(table.getElement(0), table.getElement(1)))

        // The empty table has no fields, so each read gives its default: 0, false and a
        // zero-length vector.
        root.readInto(table, 1)
        assertEquals(0, table.readInt())
        assertFalse(table.flag)
        assertEquals(0, table.length)
    }
}
