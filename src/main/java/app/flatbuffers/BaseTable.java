package app.flatbuffers;

import java.nio.ByteBuffer;

public class BaseTable
{
	protected int tableOffset;
	protected ByteBuffer buffer;
	private int vtableOffset;
	private int vtableLength;

	public BaseTable() {
		androidx.emoji2.text.flatbuffer.Utf8.getDefault();
	}

	// Offset of a field taken from the vtable, or 0 when the field is absent.
	protected final int lookupOffset(int offset) {
		if (offset < vtableLength) {
			return buffer.getShort(vtableOffset + offset);
		}
		else {
			return 0;
		}
	}

	// Points this table at the given position and caches where its vtable lies.
	protected final void init(int offset, ByteBuffer byteBuffer) {
		buffer = byteBuffer;
		short length;

		if (byteBuffer != null) {
			tableOffset = offset;

			int index = buffer.getInt(offset);
			// The table starts with a signed distance back to its vtable. Example: a table at 100
			// holding 10 has its vtable at 90.
			int vtableOffset = offset - index;
			this.vtableOffset = vtableOffset;

			length = buffer.getShort(vtableOffset);
		}
		else {
			length = 0;
			tableOffset = 0;
			vtableOffset = 0;
		}

		vtableLength = length;
	}
}
