package y;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material's ColorsKt under its R8 name: c() is LocalColors, the theme's Colors. */
public final class s_2 {
    private s_2() {
    }

    public static ProvidableCompositionLocal<Colors> c() {
        return ColorsKt.getLocalColors();
    }
}
