package functions;

/**
 * Kotlin's two-argument function type, under the name the decompiled Java files import: the
 * coroutine bodies that implement it take and return objects, as Kotlin's suspend lambdas do.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
