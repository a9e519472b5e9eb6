package functions;

/** Kotlin's no-argument function type, under the name the decompiled Java files import. */
public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
