package app.json.validation

import app.json.parser.ValueValidator

/** Validators by kind: kind 2 takes a positive number, every other kind a number of zero or more. */
class ExpressionValidator(@JvmField val kind: Int) : ValueValidator<Any> {
    override fun validate(value: Any): Boolean = when (kind) {
        2 -> (value as Number).toDouble() > 0.0
        else -> (value as Number).toDouble() >= 0.0
    }
}
