package h0

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import D.E_2.update
import androidx.compose.runtime.Composer
import j0.UiNodes

/**
 * Compose UI's modifier materializer (materializerOf) for a layout node the caller emits: sets the
 * node's [modifier], materialized in the composition (composed modifiers resolved), on the node
 * that [updater] (its composer) has open.
 */
class ModifierMaterializer(private val modifier: Modifier) {
    fun N(updater: Composer, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(509942095)
        updater.update(composer.materialize(modifier), UiNodes.setModifier())
        composer.endReplaceableGroup()
    }
}
