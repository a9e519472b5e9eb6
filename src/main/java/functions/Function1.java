package functions;

/** Kotlin's one-argument function type, under the name the decompiled Java files import. */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
