/*
 * Holds the suspended state of JsonTreeReader.readObject. The fields keep its locals, namely the
 * map being built and the current key, across a suspension. invokeSuspend resumes the work by
 * calling readObject again with this same continuation.
 */
package app.json;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "kotlinx.serialization.json.internal.JsonTreeReader", f = "JsonTreeReader.kt", l = 23, m = "readObject")
final class ReadObjectContinuation extends ContinuationImpl {

    kotlin.DeepRecursiveScope receiver;
    H7.JsonTreeReader reader;
    LinkedHashMap map;
    String key;
    Object result;
    int state;
    final H7.JsonTreeReader outer;

    ReadObjectContinuation(H7.JsonTreeReader outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells readObject that it is being resumed with this object rather
        // than called fresh, so it reuses the saved fields instead of allocating a new
        // continuation.
        this.state |= Integer.MIN_VALUE;
        return H7.JsonTreeReader.readObject(this.outer, null, this);
    }
}
