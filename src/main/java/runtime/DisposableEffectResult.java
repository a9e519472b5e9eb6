package runtime;

/** Compose's DisposableEffectResult, under the name the decompiled Java files import. */
public interface DisposableEffectResult extends androidx.compose.runtime.DisposableEffectResult {
}
