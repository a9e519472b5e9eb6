package coroutine;

/** Kotlin's Continuation (kotlin.coroutines). */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
