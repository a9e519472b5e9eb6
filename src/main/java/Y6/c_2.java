package Y6;

import io.ktor.utils.io.core.BytePacketBuilder;
import io.ktor.utils.io.core.ByteReadPacket;

/** A ktor-io BytePacketBuilder (default pool when pool is null): a() ends a head write, K() builds the packet. */
public final class c_2 {
    public final BytePacketBuilder builder = new BytePacketBuilder();

    public c_2(Object pool) {
    }

    public void a() {
        builder.afterHeadWrite();
    }

    public ByteReadPacket K() {
        return builder.build();
    }

    public void close() {
        builder.close();
    }
}
