package Q7

import androidx.compose.runtime.Composer
import h0.ModifierMaterializer

/**
 * The start of a Row's content as decompiled: sets the node's modifier, then opens the two groups
 * of the row scope's content ([key1], [key2]), which the caller closes.
 */
object a_2 {
    @JvmStatic
    fun g(changed: Int, content: ModifierMaterializer, updater: Composer, composer: Composer, key1: Int, key2: Int) {
        content.N(updater, composer, changed)
        composer.startReplaceableGroup(key1)
        composer.startReplaceableGroup(key2)
    }
}
