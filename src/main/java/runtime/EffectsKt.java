package runtime;

import kotlin.jvm.functions.Function1;

/** Compose's DisposableEffect (EffectsKt) under the R8 names the decompiled copies call. */
public final class EffectsKt {
    private EffectsKt() {
    }

    public static void c(Object key1, Function1 effect, Composer composer) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(key1, effect, composer, 0);
    }

    public static void b(Object key1, Object key2, Function1 effect, Composer composer) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }
}
