/*
 * Reads the root table of a little-endian FlatBuffers buffer. fromBuffer locates the table,
 * getLength() gives the size of the table vector in slot 6, and readInto() points a TableView at
 * one element of it. Slot 4 holds a plain int.
 */
package app.flatbuffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends BaseTable
{
	public static RootTable fromBuffer(ByteBuffer buffer) {
		RootTable result = new RootTable();
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		// The root offset is relative to the buffer's position: position 8 holding 16 puts the
		// table at 24. order() also changes the caller's buffer.
		int tableStart = buffer.getInt(buffer.position()) + buffer.position();
		result.init(tableStart, buffer);
		return result;
	}

	// Points the given table at element idx of the table vector in field slot 6.
	public final void readInto(TableView table, int idx) {
		int o = lookupOffset(6);
		// When slot 6 is absent, the given table is left unchanged, still pointing wherever it did
		// before.
		if (o != 0) {
			int start = o + this.tableOffset;
			int index = buffer.getInt(start);
			// This skips the 4-byte length prefix. A field at 100 holding 20 puts the length at
			// 120 and element 0 at 124. For idx 2 the offset is read at 132, and the table starts
			// at that value plus 132.
			int elementOffset = start + index + 4;

			int position = elementOffset + idx * 4;
			int i = buffer.getInt(position);
			table.init(i + position, buffer);
		}
	}

	public final int getLength() {
		int o = lookupOffset(6);
		if (o == 0) {
			return 0;
		}

		int offset = o + this.tableOffset;
		int index = buffer.getInt(offset);
		int elementOffset = offset + index;
		return buffer.getInt(elementOffset);
	}

	public final int getRootInt() {
		int o = lookupOffset(4);
		return o == 0 ? 0 : buffer.getInt(o + tableOffset);
	}
}
