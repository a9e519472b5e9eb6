/*
 * Picks a per-kind test for a single value and a non-empty test for lists, and doubles as a
 * registry event that only type-checks its listener. validate reads the argument as a Long, Double
 * or String according to its kind. isValid gives the same answer for every kind.
 */
package app.dispatch

import app.events.ListenerRegistry
import app.validation.ListValidator
import app.validation.ValueValidator

class PositiveRule(
    val kind: Int,
) : ListenerRegistry.Event, ListValidator, ValueValidator {

    constructor(
        eventInfo: EventListener.EventInfo,
        flag: Boolean,
        value: Int,
        kind: Int,
    ) : this(kind)

    /**
     * The Long kinds (0, 5, 7, 8, 18, 25 and 27) allow zero. Double kinds 15 and 17 need strictly
     * more than zero, so 0.0 and NaN fail and 0.5 passes. Kinds 4 and 24 and any unlisted kind
     * need a non-empty String.
     */
    override fun validate(p1: Any): Boolean = when (kind) {
        0 -> (p1 as Long) >= 0L
        else -> {
            when (kind) {
                4 -> (p1 as String).isNotEmpty()
                5 -> (p1 as Long) >= 0L
                7 -> (p1 as Long) >= 0L
                8 -> (p1 as Long) >= 0L
                else -> {
                    when (kind) {
                        15 -> (p1 as Double) > 0.0
                        17 -> (p1 as Double) > 0.0
                        18 -> (p1 as Long) >= 0L
                        24 -> (p1 as String).isNotEmpty()
                        25 -> (p1 as Long) >= 0L
                        27 -> (p1 as Long) >= 0L
                        else -> (p1 as String).isNotEmpty()
                    }
                }
            }
        }
    }

    // The listener gets no call here; only its type is checked.
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> p1 as EventListener
            else -> p1 as EventListener
        }
    }

    /**
     * Each listed kind and the fallback compare the size against 1, so only an empty list is
     * rejected.
     */
    override fun isValid(values: List<*>): Boolean = when (kind) {
        1 -> values.size >= 1
        2 -> values.size >= 1
        3 -> values.size >= 1
        6 -> values.size >= 1
        10 -> values.size >= 1
        11 -> values.size >= 1
        12 -> values.size >= 1
        13 -> values.size >= 1
        14 -> values.size >= 1
        19 -> values.size >= 1
        20 -> values.size >= 1
        22 -> values.size >= 1
        23 -> values.size >= 1
        else -> values.size >= 1
    }
}
