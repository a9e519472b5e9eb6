package n0

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** A semantics property key named [name] (Compose's [SemanticsPropertyKey]), built from Java. */
class y_2<T>(val name: String) {
    val key = SemanticsPropertyKey<T>(name) { parent, child -> parent ?: child }

    override fun toString() = "SemanticsPropertyKey: $name"
}
