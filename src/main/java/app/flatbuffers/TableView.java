/*
 * View over one child table of RootTable, positioned by readInto() through BaseTable.init. Each
 * accessor looks up its vtable slot and returns 0 or false when the field is absent. The int
 * vector in slot 16 is read past its 4-byte length prefix.
 */
package app.flatbuffers;

import java.nio.ByteBuffer;

public final class TableView extends BaseTable
{
	// Reads element idx of the int vector stored in field slot 16.
	public final int getElement(int idx) {
		int o = lookupOffset(16);
		if (o != 0) {
			ByteBuffer byteBuffer = buffer;
			int position = o + tableOffset;
			int index = byteBuffer.getInt(position);
			// A field at 200 holding 8 puts the length at 208 and element 0 at 212, so idx 3 reads
			// 224. idx is not checked against getLength().
			int elementOffset = position + (index + 4);

			return buffer.getInt(elementOffset + idx * 4);
		}
		else {
			return 0;
		}
	}

	// Length of the vector stored in field slot 16.
	public final int getLength() {
		int o = lookupOffset(16);
		if (o != 0) {
			ByteBuffer byteBuffer = buffer;
			int position = o + tableOffset;
			int index = byteBuffer.getInt(position);
			int elementOffset = position + index;

			return buffer.getInt(elementOffset);
		}
		else {
			return 0;
		}
	}

	public final boolean getFlag() {
		int o = lookupOffset(6);
		// Reads a single byte; any nonzero value counts as true.
		return o != 0 && buffer.get(o + tableOffset) != 0;
	}

	public final short readShort() {
		int o = lookupOffset(14);
		return o != 0 ? buffer.getShort(o + tableOffset) : 0;
	}

	public final int readInt() {
		int o = lookupOffset(4);
		return o != 0 ? buffer.getInt(o + tableOffset) : 0;
	}

	public final short readSmallShort() {
		int o = lookupOffset(8);
		return o != 0 ? buffer.getShort(o + tableOffset) : 0;
	}

	public final short readTinyShort() {
		int o = lookupOffset(12);
		return o != 0 ? buffer.getShort(o + tableOffset) : 0;
	}
}
