package Z6;

import io.ktor.utils.io.core.internal.ChunkBuffer;
import io.ktor.utils.io.core.internal.UnsafeKt;

public final class b_2 {
    private b_2() {}

    /** prepareWriteHead: a tail buffer of packet with room for at least minSize bytes. */
    public static ChunkBuffer c(Y6.c_2 packet, int minSize, ChunkBuffer current) {
        return UnsafeKt.prepareWriteHead(packet.builder, minSize, current);
    }
}
