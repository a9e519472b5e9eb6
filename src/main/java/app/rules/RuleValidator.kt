/*
 * Checks values, lists and bundles against one integer kind fixed at construction; the kind picks
 * the value type and range accepted, the minimum list size and the factory that turns a bundle
 * into a context.
 */
package app.rules

import app.handlers.AppContext
import android.os.Bundle
import app.validation.ListValidator
import app.validation.Rule

class RuleValidator(val kind: Int) : AppContext.Validator, ListValidator, Rule {
    override fun accepts(o: Any?): Boolean = when (kind) {
        4, 10, 12, 15, 24, 28 -> (o as Double).let { it >= 0.0 && it <= 1.0 }
        5, 17, 21, 23, 25, 27 -> (o as Long) >= 0L
        9 -> (o as Double) >= 0.0
        else -> (o as String).isNotEmpty()
    }

    override fun isValid(list: MutableList<*>): Boolean = when (kind) {
        // Kinds 1 and 8 need two entries, and an empty list fails for every kind.
        1, 8 -> list.size >= 2
        else -> list.size >= 1
    }

    override fun fromBundle(bundle: Bundle): AppContext {
        return when (kind) {
            0 -> BundledContext.Factory.fromBundle(bundle)
            else -> GlyphRegistry.fromBundle(bundle)
        }
    }
}
