package continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl (the frame of a suspend function), as the compiled frames extend it. */
public abstract class ContinuationFrame extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    protected ContinuationFrame(coroutine.Continuation<?> completion) {
        super((kotlin.coroutines.Continuation<Object>) completion);
    }
}
