package runtime;

import androidx.compose.runtime.CompositionLocal;

/**
 * Compose's Composer with the R8 names of its members that the decompiled accompanist copies call,
 * each forwarding to the real member.
 */
public interface Composer extends androidx.compose.runtime.Composer {
    /** Hides the inherited Companion: its a() is Composer.Companion.getEmpty(). */
    Companion Companion = new Companion();

    final class Companion {
        public Object a() {
            return androidx.compose.runtime.Composer.Companion.getEmpty();
        }
    }

    default void e(int key) {
        startReplaceableGroup(key);
    }

    default void G() {
        endReplaceableGroup();
    }

    default void p(int key, Object dataKey) {
        startMovableGroup(key, dataKey);
    }

    default void F() {
        endMovableGroup();
    }

    default boolean I(Object value) {
        return changed(value);
    }

    default Object f() {
        return rememberedValue();
    }

    default void B(Object value) {
        updateRememberedValue(value);
    }

    default <T> T q(CompositionLocal<T> key) {
        return consume(key);
    }
}
