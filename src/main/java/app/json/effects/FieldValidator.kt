package app.json.effects

import app.json.parser.ValueValidator

/** Validators of template fields by kind: kind 3 takes a positive number, other kinds zero or more. */
class FieldValidator(@JvmField val kind: Int) : ValueValidator<Any> {
    override fun validate(value: Any): Boolean = when (kind) {
        3 -> (value as Number).toDouble() > 0.0
        else -> (value as Number).toDouble() >= 0.0
    }
}
