/*
 * Checks values by kind: kinds 3, 4, 8 and 15 need a non-empty String, 12 a positive Long, others
 * a non-negative Long; lists must be non-empty.
 */
package app.json.effects

import app.json.parser.ListValidator
import app.json.parser.ValueValidator

// The kind selects which check this instance performs
class RangeValidator(
    @JvmField val kind: Int
) : ValueValidator<Any>, ListValidator<Any> {

    override fun validate(value: Any): Boolean = when (kind) {
        3, 4, 8, 15 -> (value as String).length >= 1
        12 -> (value as Long) > 0L
        else -> (value as Long) >= 0L
    }

    override fun isValid(list: List<Any>): Boolean {
        return list.size >= 1
    }
}
