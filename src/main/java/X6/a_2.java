package X6;

import io.ktor.utils.io.charsets.CharsetJVMKt;
import io.ktor.utils.io.core.Buffer;
import io.ktor.utils.io.core.Input;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

/** ktor-io's charset encoding steps. */
public final class a_2 {
    private a_2() {}

    /** encodeImpl: encodes input[from, to) into dst; the count of characters taken. */
    public static int d(CharsetEncoder encoder, CharSequence input, int from, int to, Buffer dst) {
        return CharsetJVMKt.encodeImpl(encoder, input, from, to, dst);
    }

    /** encodeComplete: flushes the encoder into dst; false when it needs more room. */
    public static boolean c(CharsetEncoder encoder, Buffer dst) {
        return CharsetJVMKt.encodeComplete(encoder, dst);
    }

    /** decode: appends up to max decoded characters of input to out; the count. */
    public static int a(CharsetDecoder decoder, Input input, Appendable out, int max) {
        return CharsetJVMKt.decode(decoder, input, out, max);
    }
}
